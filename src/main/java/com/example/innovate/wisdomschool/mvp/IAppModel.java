package com.example.innovate.wisdomschool.mvp;

/**
 * 功能：model 只为Presenter提供接口
 */
public interface IAppModel {
  //为了纯净，Model层的接口只能为Presenter所调用
}
