/*
 * Builds InputFilter instances that strip characters matching one of three patterns from each
 * edit. The three public factories all go through rejecting and differ only by pattern.
 */
package quarito.jiayin.com.quarito.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 输入框的输入过滤：去掉输入中匹配到的字符
 */
public class EditTextUtils {

    private static final Pattern SPACE = Pattern.compile("\\s");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");
    /**
     * Everything except ASCII letters, digits and the CJK range above, so spaces and punctuation
     * are stripped as well.
     */
    private static final Pattern SPECIAL = Pattern.compile("[^a-zA-Z0-9\\u4e00-\\u9fa5]");

    /**
     * 禁止输入空格
     */
    public static InputFilter setEditTextInhibitInputSpace() {
        return rejecting(SPACE);
    }

    /**
     * 禁止输入中文
     */
    public static InputFilter setEditTextNoChinese() {
        return rejecting(CHINESE);
    }

    /**
     * 禁止输入特殊字符（字母、数字、汉字以外的字符）
     */
    public static InputFilter setEditTextInhibitInputSpeChat() {
        return rejecting(SPECIAL);
    }

    private static InputFilter rejecting(final Pattern pattern) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted range is checked, never the existing text in dest. Null keeps
                // the input as typed, spans included; otherwise the stripped plain string is
                // inserted, e.g. "a b" with SPACE becomes "ab", and a lone space becomes "", so
                // nothing is inserted.
                String kept = pattern.matcher(source.subSequence(start, end)).replaceAll("");
                return kept.length() == end - start ? null : kept;
            }
        };
    }
}
