/*
 * Serializable holder for an image preview: a list of paths or URLs, a start index, a title text
 * and a delete switch. Constructors chain from fewest to most arguments, so the index check and
 * the default of true for deletion apply to every constructor that takes an index. Serializing it
 * needs the list object itself to be serializable.
 */
package com.example.innovate.wisdomschool.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：预览时传递的对象需要很多数据信息
 */
public class ImgPreviewBean implements Serializable{
    //初始时当前的位置
    private int currentIndex ;
    //图片存放的容器
    private List<String> pathOrUrlData;
    //最中间的文本显示
    private String midText;
    //是否开启删除功能
    private boolean startDeleteFunction = true ;

    /**
     * @param pathOrUrlData 大图预览的容器
     */
    public ImgPreviewBean(List<String> pathOrUrlData){
        this.pathOrUrlData = pathOrUrlData;
    }

    /**
     * @param pathOrUrlData 大图预览的容器
     * @param currentIndex 当前预览的图片位置
     */
    public ImgPreviewBean(List<String> pathOrUrlData,int  currentIndex){
        // With an empty list size()-1 is -1, so any index from zero up is rejected; with three
        // entries index 2 passes and 3 throws. A null list fails when size() is called here.
        this(pathOrUrlData);
        this.currentIndex = currentIndex ;
        if(this.currentIndex > this.pathOrUrlData.size()-1){
            throw new IllegalArgumentException("this index must be less than container's size ! ");
        }
    }

    /**
     * @param pathOrUrlData 大图预览的容器
     * @param currentIndex 当前预览的图片位置
     * @param startDeleteFunction 是否开启删除功能
     */
    public ImgPreviewBean(List<String> pathOrUrlData , int currentIndex , boolean startDeleteFunction){
        this(pathOrUrlData, currentIndex);
        this.startDeleteFunction = startDeleteFunction;
    }


    /**
     * @param pathOrUrlData 大图预览的容器
     * @param currentIndex 当前预览的图片位置
     * @param startDeleteFunction 是否开启删除功能
     * @param midText 预览页面标题的中间文本
     */
    public ImgPreviewBean(List<String> pathOrUrlData , int currentIndex , boolean startDeleteFunction, String midText){
        this(pathOrUrlData, currentIndex, startDeleteFunction);
        this.midText = midText;
    }

    public boolean isStartDeleteFunction() {
        return startDeleteFunction;
    }

    public void setStartDeleteFunction(boolean startDeleteFunction) {
        this.startDeleteFunction = startDeleteFunction;
    }

    public List<String> getPathOrUrlData() {
        return pathOrUrlData;
    }

    public void setPathOrUrlData(List<String> pathOrUrlData) {
        this.pathOrUrlData = pathOrUrlData;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Unlike the constructor, this setter does not check the index against the list size.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public String getMidText() {
        return midText;
    }

    public void setMidText(String midText) {
        this.midText = midText;
    }

    /**
     * Nulls only the list and the title; currentIndex and startDeleteFunction keep their values.
     */
    public void release(){
        pathOrUrlData = null;
        midText = null ;
    }
}
