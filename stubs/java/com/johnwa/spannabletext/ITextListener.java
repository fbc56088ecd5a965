// Replacement for com.johnwa.spannabletext.ITextListener (not served by any registry), written from
// this app's caller (MainActivity's consent text): told which link a clicked target stands for.
package com.johnwa.spannabletext;

public interface ITextListener {
    void onClickText(String link);
}
