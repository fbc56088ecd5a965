// Replacement for com.johnwa.spannabletext.SpannableText (not served by any registry), written from
// this app's caller (MainActivity): the two target words in a text become clickable spans in the
// given colour, each calling ITextListener.onClickText with its link. Call setParam and
// setTargetStyle before setTextView.
package com.johnwa.spannabletext;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class SpannableText {
    private Context context;
    private ITextListener listener;
    private String text;
    private String target1;
    private String target2;
    private String link1;
    private String link2;
    private int color;
    private boolean underline;

    public SpannableText(Context context, ITextListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setParam(String text, String target1, String target2, String link1, String link2) {
        this.text = text;
        this.target1 = target1;
        this.target2 = target2;
        this.link1 = link1;
        this.link2 = link2;
    }

    public void setTargetStyle(int colorRes, boolean underline) {
        this.color = context.getResources().getColor(colorRes, context.getTheme());
        this.underline = underline;
    }

    public void setTextView(TextView textView) {
        SpannableString spannable = new SpannableString(text);
        markTarget(spannable, target1, link1);
        markTarget(spannable, target2, link2);
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // every place the target appears in the text becomes a span for its link
    private void markTarget(SpannableString spannable, String target, final String link) {
        int start = text.indexOf(target);
        while (start >= 0) {
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClickText(link);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(underline);
                }
            }, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(target, start + target.length());
        }
    }
}
