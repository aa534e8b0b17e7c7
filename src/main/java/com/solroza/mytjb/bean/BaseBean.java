package com.solroza.mytjb.bean;

import com.solroza.mytjb.net.result.BaseDataResponse;

/**
 * The backend's answer whose data is a number.
 */
public class BaseBean extends BaseDataResponse<Integer> {
}
