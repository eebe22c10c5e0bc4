/*
 * Declares a public class with no fields, methods or supertype other than Object.
 */
package com.example.innovate.wisdomschool.ui.activity;

public class SubmitTaskActivity {

}
