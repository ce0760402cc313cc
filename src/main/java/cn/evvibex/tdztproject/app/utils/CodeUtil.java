/*
 * Draws a verification code into a 200×80 bitmap. The text comes in through the static
 * setInputCode, and createBitmap on the shared instance copies it into code. getCode therefore
 * reports the last text drawn, not the last text set. Each character gets an equal-width cell with
 * random colour, boldness, skew and vertical jitter, and four random lines are drawn over the
 * text.
 */
package cn.evvibex.tdztproject.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形校验码：把服务器下发的校验码文字画成一张带干扰线的图片
 *
 * Usage: CodeUtil.setInputCode(code), then CodeUtil.getInstance().createBitmap().
 */
public class CodeUtil {

    // 图片大小（像素）
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    // 最大字号（像素），字符多时按宽度缩小
    private static final int MAX_FONT_SIZE = 50;
    // 干扰线条数
    private static final int LINE_COUNT = 4;

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static CodeUtil codeUtil;

    // 下一次 createBitmap 要画的文字
    private static String inputCode = "";

    // 最近一次画出的文字
    private String code;

    /**
     * One generator per instance, reused for every character and line.
     */
    private final Random random = new Random();

    public static CodeUtil getInstance() {
        if (codeUtil == null) {
            codeUtil = new CodeUtil();
        }
        return codeUtil;
    }

    public static void setInputCode(String code) {
        inputCode = code;
    }

    /**
     * 画出当前校验码：浅色背景，每个字符随机颜色、随机上下偏移和倾斜，再加几条随机干扰线
     */
    public Bitmap createBitmap() {
        // Later setInputCode calls do not change getCode until the next draw.
        code = inputCode;
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Example: 4 characters give 50 px cells and text size 50; 5 characters give 40 px cells
        // and size 40. An empty code gives Infinity here (float division), so the size is 50 and
        // the loop draws nothing.
        float cellWidth = (float) WIDTH / code.length();
        paint.setTextSize(Math.min(MAX_FONT_SIZE, cellWidth));
        for (int i = 0; i < code.length(); i++) {
            String ch = String.valueOf(code.charAt(i));
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // Skew lies in [-0.3, 0.3).
            paint.setTextSkewX(random.nextFloat() * 0.6f - 0.3f);
            // Centres the glyph horizontally within its cell.
            float x = cellWidth * i + (cellWidth - paint.measureText(ch)) / 2;
            // Puts the baseline near the vertical centre, then shifts it by a random amount in
            // [-8, 8) px, which is HEIGHT/5 × [-0.5, 0.5).
            float y = (HEIGHT + paint.getTextSize()) / 2 - paint.descent() / 2
                    + (random.nextFloat() - 0.5f) * HEIGHT / 5;
            canvas.drawText(ch, x, y, paint);
        }

        // Resets skew so it does not carry over from the last character. The stroke width affects
        // only the lines.
        paint.setTextSkewX(0);
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    // 偏深的随机颜色，在浅色背景上看得清
    private int randomColor() {
        // Each channel is 0–149, well below the 238 (0xEE) background.
        return Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
    }
}
