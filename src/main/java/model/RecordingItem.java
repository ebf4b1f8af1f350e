/*
 * Plain holder with public mutable fields, filled in by whoever builds the list.
 */
package model;

import java.util.ArrayList;
import java.util.Date;

/**
 * One recording of the recordings list: file name, the file path as the first entry of paths, and
 * the last-modified date shown as date, day and time.
 */
public class RecordingItem {
    public String name;
    public ArrayList<String> paths;
    public Date date;
}
