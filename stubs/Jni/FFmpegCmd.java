// Replaces the ffmpeg JNI wrapper library's Jni.FFmpegCmd (JitPack only): runs the system's ffmpeg (Debian: /usr/bin/ffmpeg).
package Jni;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegCmd {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /**
     * Runs ffmpeg with cmds (a leading "ffmpeg" is the program itself) on the calling thread, reports
     * progress from ffmpeg's "time=" output against durationUs, then onSuccess or onFailure by exit code.
     */
    public static void exec(String[] cmds, long durationUs, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList(cmds));
        if (args.isEmpty() || !args.get(0).equals("ffmpeg")) {
            args.add(0, "ffmpeg");
        }
        int ret;
        try {
            Process process = new ProcessBuilder(args).redirectErrorStream(true)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
            BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // ffmpeg ends its status lines with '\r', so lines are split on both '\r' and '\n'.
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = output.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                Matcher m = TIME.matcher(line);
                if (durationUs > 0 && m.find()) {
                    double seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                            + Double.parseDouble(m.group(3));
                    listener.onProgress((float) Math.min(1.0, seconds * 1_000_000 / durationUs));
                }
                line.setLength(0);
            }
            ret = process.waitFor();
        } catch (Exception e) {
            ret = -1;
        }
        if (ret == 0) {
            listener.onProgress(1f);
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }
}
