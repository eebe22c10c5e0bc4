/*
 * Empty FileProvider subclass that inherits all its behaviour unchanged.
 */
package com.example.innovate.wisdomschool.utils;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
