/*
 * Holds the fields for one reading background option, including its selection state.
 */
package com.teltavik.romance.page.data;

//阅读背景类型
public class ReadCover {

    public boolean bmp;
    public boolean selected;
    public int bgRes;
    public int tvRes;
    public int pos;
    public int topMenuTextColor;


}
