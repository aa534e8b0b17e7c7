package com.solroza.mytjb.utils;

public class KeywordUtils {
    /**
     * The digits of the text, in order ("" for null).
     */
    public static String getStringNumber(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }
}
