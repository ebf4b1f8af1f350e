/*
 * Plain holder with public mutable fields and no behaviour.
 */
package model;

import java.util.ArrayList;

/**
 * One file listed in a grid: the gallery's screenshots and the merge tab's videos. paths holds the
 * file path as its first entry.
 */
public class ScreenshotItem {
    public String name;
    public ArrayList<String> paths;
}
