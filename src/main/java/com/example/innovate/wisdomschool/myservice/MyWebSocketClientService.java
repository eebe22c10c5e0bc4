/*
 * Declares an empty class with no fields or methods.
 */
package com.example.innovate.wisdomschool.myservice;

public class MyWebSocketClientService {
}
