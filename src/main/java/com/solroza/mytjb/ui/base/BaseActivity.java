/*
 * Empty AppCompatActivity subclass that BaseTitleActivity builds on.
 */
package com.solroza.mytjb.ui.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
