package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

/**
 * Reply of mobileLearning/findPage (Api.HomeAPI). No caller reads it beyond the inherited status
 * fields.
 */
public class HomeInfo extends BaseResponseBean {

}
