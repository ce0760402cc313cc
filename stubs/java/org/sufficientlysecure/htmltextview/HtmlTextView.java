// Stand-in for the html-textview library (org.sufficientlysecure.htmltextview), which no reachable registry serves.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows an HTML string, with clickable links.
 */
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the given HTML. A null string shows nothing.
     *
     * @param useLocalDrawables true: the src of an &lt;img&gt; names a drawable of the app, which is shown;
     *                          false: images are not loaded and show as a placeholder
     */
    public void setHtmlFromString(String html, boolean useLocalDrawables) {
        Html.ImageGetter imageGetter = null;
        if (useLocalDrawables) {
            imageGetter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Context context = getContext();
                    int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
                    if (id == 0) {
                        return null;
                    }
                    Drawable drawable = context.getResources().getDrawable(id);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            };
        }
        setText(Html.fromHtml(html == null ? "" : html, imageGetter, null));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
