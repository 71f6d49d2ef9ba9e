/*
 * One screenshot of an app, bound from JSON, with preview as its only field.
 */
package com.garnorio.lionbarsdk.vo;

public class ScreenshotVo {

    public String preview;
}
