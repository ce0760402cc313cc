package cn.evvibex.tdztproject.app.views.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView made of styled pieces. Pieces are collected with addPiece and shown, in the order
 * added, when display() is called.
 */
public class BabushkaText extends TextView {

    /**
     * Pieces are never removed, so each display() shows every piece added since construction.
     */
    private final List<Piece> mPieces = new ArrayList<Piece>();

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPiece(Piece piece) {
        mPieces.add(piece);
    }

    /**
     * Replaces the text with all pieces added so far, each with its own colours and style.
     */
    public void display() {
        // A new builder each time, so display() replaces the text rather than appending to it.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Piece piece : mPieces) {
            int start = builder.length();
            builder.append(piece.text);
            int end = builder.length();
            // Exclusive spans do not spread to text added next to them, so each piece keeps only
            // its own styling. Such spans may not be empty, so a piece with empty text makes
            // setSpan throw.
            builder.setSpan(new ForegroundColorSpan(piece.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new BackgroundColorSpan(piece.backgroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(piece.style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }

    /**
     * One run of text with its colours and style.
     */
    public static class Piece {
        private final String text;
        private final int textColor;
        private final int backgroundColor;
        private final int style;

        /**
         * Pieces come only from Builder and cannot change once built.
         */
        private Piece(Builder builder) {
            this.text = builder.text;
            this.textColor = builder.textColor;
            this.backgroundColor = builder.backgroundColor;
            this.style = builder.style;
        }

        /**
         * Defaults: black text, transparent background, Typeface.NORMAL.
         */
        public static class Builder {
            private final String text;
            private int textColor = Color.BLACK;
            private int backgroundColor = Color.TRANSPARENT;
            private int style = Typeface.NORMAL;

            /**
             * The text is the only value without a default.
             */
            public Builder(String text) {
                this.text = text;
            }

            public Builder textColor(int textColor) {
                this.textColor = textColor;
                return this;
            }

            public Builder backgroundColor(int backgroundColor) {
                this.backgroundColor = backgroundColor;
                return this;
            }

            /**
             * @param style a Typeface style such as Typeface.BOLD
             */
            public Builder style(int style) {
                this.style = style;
                return this;
            }

            public Piece build() {
                return new Piece(this);
            }
        }
    }
}
