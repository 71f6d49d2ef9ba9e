/*
 * Plain data bound by field name from the recommend server's JSON. When the two final texts are
 * non-empty, they replace the numeric size and count in the views.
 */
package com.garnorio.lionbarsdk.vo;

import java.util.List;

public class AppInfoVo {

    public String title;
    public String summary;
    public String download;
    public String icon;
    public String cover;
    public String category_name;
    public long download_size;
    public long download_count;
    public String download_size_final;
    public String download_count_final;
    public List<ScreenshotVo> screenshots;
}
