/*
 * Turns plain text into HTML markup, and HTML into clickable styled text. commonRender passes text
 * through renderTrendText, which returns it as is, and then through renderHttpText, which wraps
 * URLs in anchors. htmlFormat parses such HTML and swaps each URLSpan for a ClickSpan. A ClickSpan
 * routes taps through UrlMap and sends signed-out users to registration. Regex patterns are
 * compiled on first use and cached on the shared instance.
 */
package com.i.jianzhao.util;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.i.core.utils.TransactionUtil.Transaction;
import com.i.jianzhao.R;
import com.i.jianzhao.WApplication;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UrlMap;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字操作工具类
 */
public class RenderingUtil {

    // 网址的正则表达式
    private Pattern httpPattern;

    public static RenderingUtil instance = new RenderingUtil();

    private RenderingUtil() {
    }

    /**
     * Order matters: URL anchors are added last, over whatever renderTrendText produced.
     */
    public static String commonRender(String baseText, HashMap<String, String> map) {

        RenderingUtil instance = RenderingUtil.getInstance();
        return instance.renderHttpText(instance.renderTrendText(baseText, map));
    }

    /**
     * get the instance
     */
    public static RenderingUtil getInstance() {

        // The public field can be set to null from outside, so a fresh instance is made then.
        if (instance == null) {
            instance = new RenderingUtil();
        }

        return instance;
    }


    /**
     * 创建用户语法正则表达式
     */
    private Pattern getMentionPattern() {
        if (mentionPattern == null) {
            mentionPattern = Pattern.compile(String.format(AT_SYNTAX, getPunctuation()));
        }
        return mentionPattern;
    }

    /**
     * 创建回车正则表达式
     */
    private Pattern getNewLine() {
        if (newlinePattern == null) {
            newlinePattern = Pattern.compile(NEWLINE_SYNTAX);
        }
        return newlinePattern;
    }

    /**
     * 获取需要转义的字符正则表达式
     */
    private String getPunctuation() {
        return PUNCTUATIONs;
    }

    /**
     * 创建话题语法正则表达式
     */
    private Pattern getTrendPattern() {
        if (trendPattern == null) {
            trendPattern = Pattern.compile(TREND_SYNTAX);
        }
        return trendPattern;
    }

    /**
     * 创建网址的正则表达式
     */
    private Pattern getWebPattern() {
        if (httpPattern == null) {
            httpPattern = Pattern.compile(HTTP_SYNTAX);
        }
        return httpPattern;
    }

    /**
     * Each link keeps its exact character range, but its URLSpan is replaced by a ClickSpan with
     * the default colour. If fromHtml returns some other Spanned type, links are left as plain
     * URLSpans.
     */
    public static Spanned htmlFormat(String htmlStr) {

        Spanned sp = Html.fromHtml(htmlStr);
        if (sp instanceof SpannableStringBuilder) {
            URLSpan[] spans = sp.getSpans(0, sp.length(), URLSpan.class);
            for (URLSpan url : spans) {
                ClickSpan mySpan = new ClickSpan(url.getURL());
                ((Spannable) sp).setSpan(
                        mySpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                );
                ((SpannableStringBuilder) sp).removeSpan(url);
            }
        }

        return sp;
    }

    /**
     * Same as the one-argument form, but each ClickSpan gets the given colour, and 0 still means
     * the default colour.
     */
    public static Spanned htmlFormat(String htmlStr, int color) {

        Spanned sp = Html.fromHtml(htmlStr);
        if (sp instanceof SpannableStringBuilder) {
            URLSpan[] spans = sp.getSpans(0, sp.length(), URLSpan.class);
            for (URLSpan url : spans) {
                ClickSpan mySpan = new ClickSpan(url.getURL(), color);
                ((Spannable) sp).setSpan(
                        mySpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                );
                ((SpannableStringBuilder) sp).removeSpan(url);
            }
        }

        return sp;
    }

    public String renderHttpText(String baseText) {

        if (!TextUtils.isEmpty(baseText)) {

            String renderText = baseText;

            Matcher httpMatcher = getWebPattern().matcher(baseText);
            int length = renderText.length();
            StringBuffer sb = new StringBuffer();
            // The countdown caps the loop at length + 1 matches.
            while (length-- >= 0 && httpMatcher.find()) {
                String str = httpMatcher.group();
                httpMatcher.appendReplacement(sb,
                        Matcher.quoteReplacement("<a href=\'" + str + "\'>" + str + "</a> "));
            }
            httpMatcher.appendTail(sb);
            renderText = sb.toString();

            return renderText;
        } else {
            return "";
        }
    }

    /**
     * The first replace already turns every "\n" in the text into "<br>", so later matches change
     * nothing more. For example, "a\nb" gives "a<br>b". Empty or null input gives "".
     */
    public String renderNewline(String baseText) {

        if (!TextUtils.isEmpty(baseText)) {
            String newlineText = baseText;

            Matcher newlineMatcher = getNewLine().matcher(baseText);
            int length = newlineText.length();
            while (length-- >= 0 && newlineMatcher.find()) {
                String str = newlineMatcher.group();
                newlineText = newlineText.replace(str, "<br>");
            }
            return newlineText;
        } else {
            return "";
        }
    }

    public String renderTrendText(String baseText, HashMap<String, String> map) {
        return baseText;
    }

    /*正则表达式*/
    private static final String TREND_SYNTAX = "#[^#]+#";

    private static final String AT_SYNTAX = "@[^@\\s]*";

    private static final String NEWLINE_SYNTAX = "\n";

    private static final String PUNCTUATIONs =
            "`~!@#\\$%\\^&*()=+\\[\\]{}\\|/\\?<>,\\.:\\u00D7\\u00B7\\u2014-\\u2026\\u3001-\\u3011\\uFE30-\\uFFE5";

    private static final String HTTP_SYNTAX = "http[s]*://[^\\s]+";

    private Pattern newlinePattern;

    private Pattern mentionPattern;

    private Pattern trendPattern;

    /**
     * Clickable link span that keeps the target URL and an optional colour, where 0 means the
     * default.
     */
    public static class ClickSpan extends ClickableSpan {

        public String string;

        public int color = 0;

        public ClickSpan(String url) {
            this.string = url;
        }

        public ClickSpan(String url, int color) {
            this.string = url;
            this.color = color;
        }

        @Override
        public void onClick(View view) {

            // With no signed-in account, any tap opens registration for result with request code
            // 10001, whatever the link.
            if(AccountStore.getInstance().getCurrentAccount(WApplication.getContext()) == null) {

                UrlMap.startActivityForResultWithUrl("com.want.you://register", 10001, null, Transaction.PRESENT_UP);

            } else {
                if (string.startsWith("want://")) {
                    UrlMap.startActivityWithUrl(string);
                } else if (string.startsWith("http")) {
                    UrlMap.startActivityWithUrl(UrlMap.getUrlWebViewByUrl(string));
                }

                view.invalidate();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {

            // Any nonzero int is used. The default 0 gets R.color.yellow instead.
            if(color != 0) {
                ds.setColor(color);
            } else {
                ds.setColor(WApplication.getContext().getResources().getColor(R.color.yellow));
            }

            ds.setTypeface(Typeface.DEFAULT_BOLD);
            ds.setUnderlineText(false);
        }
    }
}
