/*
 * Static helpers built on the app instance: resource lookup, phone masking and checks, count
 * formatting, file paths, string joining and tag badges. Badge methods turn tag codes into
 * drawables, put one space per tag before the text and cover each space with a MarginImageSpan;
 * the chat variants then color the sender name. isFast keeps the only mutable state, a shared
 * click timestamp. The Level variants insert a temporary "100" code into the caller's list, so
 * they need a mutable list.
 */
package com.welberex.zhunong.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.welberex.zhunong.MyApp;
import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.span.MarginImageSpan;
import com.welberex.zhunong.view.CenterImageSpan;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Utils {
    public static final String IMAGE_PNG = "png";
    public static final String IMAGE_JPG = "jpg";
    //个人标签 1：新人	3：自营	2：热卖	5：主播	6：管理员
    private static final String TAG_LEVEL1 = "1";
    private static final String TAG_LEVEL2 = "2";
    private static final String TAG_LEVEL3 = "3";
    private static final String TAG_LEVEL4 = "4";
    private static final String TAG_NEW = "1"; //新人
    private static final String TAG_HOT = "2"; //热卖
    private static final String TAG_OWN = "3"; //自营
    public static final String TAG_ANCHOR = "5"; //主播
    public static final String TAG_MANAGER = "6"; //管理员
    /**
     * Mask character that formatPhone writes over the four hidden digits.
     */
    private static final String DEFAULT_PHONE_FORMAT_STR = "*";

    /**
     * Badge code for the anchor badge in the user's own view; only the person drawable lookups map
     * it.
     */
    public static final String TAG_ANCHOR_MY = "7";

    /**
     * Time of the last click that isFast let through. It is shared by every caller, so a click
     * anywhere starts the window for all callers.
     */
    private static long oldTime;
    /**
     * 判断是否快速点击
     *
     * @return
     */
    public static boolean isFast() {
        // The window is measured from the last accepted click, because oldTime changes only when
        // false is returned. Example: calls at t, t+1000 and t+1300 return false, true, false.
        long time = System.currentTimeMillis();
        if (time - oldTime < 1200) {
            return true;
        }
        oldTime = time;
        return false;
    }
    /**
     * Text longer than 11 characters is cut to its first 11 plus "...", so a 15-character string
     * becomes 14 characters; null or empty gives "".
     */
    public static String substringLength(String text) {
        if (StringUtils.isEmpty(text)) {
            return "";
        } else if (text.length() > 11) {
            return text.substring(0, 11) + "...";
        } else {
            return text;
        }
    }
    /**
     * 对电话号码格式化
     *
     * @param phone 13812345678
     * @return 138****5678
     */

    public static String formatPhone(String phone) {
        return formatPhone(phone, DEFAULT_PHONE_FORMAT_STR);
    }

    /**
     * Keeps the first three characters and everything from index 7, writing four copies of str
     * over indexes 3 to 6. Input that already contains str, or that is shorter than 11 characters,
     * comes back unchanged; longer input keeps its whole tail, so a 12-digit number shows five
     * trailing digits.
     */
    public static String formatPhone(String phone, String str) {
        if (TextUtils.isEmpty(phone))
            return "";
        //如果已经是格式化后的号码，直接返回
        if (phone.contains(str)) {
            return phone;
        }
        int length = phone.length();
        if (length < 11) {
            return phone;
        }
        StringBuilder string = new StringBuilder();
        string.append(phone.substring(0, 3))
                .append(str)
                .append(str)
                .append(str)
                .append(str)
                .append(phone.substring(7));
        return string.toString();
    }

    /**
     * 判断手机号是否有效
     *
     * @param phone
     * @return
     */
    public static boolean isPhone(String phone) {
        // Accepts only 11-character strings starting with "1"; the remaining characters are not
        // checked for digits.
        return !TextUtils.isEmpty(phone) && phone.length() == 11 && phone.startsWith("1");
    }
    /**
     * Looser check: any non-empty string longer than six characters passes.
     */
    public static boolean isPhones(String phone) {
        return !TextUtils.isEmpty(phone) && phone.length() > 6;
    }

    /**
     * Exact negation of isPhone.
     */
    public static boolean isNotPhone(String phone) {

        return TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.startsWith("1");
    }
    /**
     * Exact negation of isPhones: empty or shorter than seven characters.
     */
    public static boolean isNotPhones(String phone) {

        return TextUtils.isEmpty(phone) || phone.length() <7 ;
    }
    /**
     * Counts from 10000 up are shown in units of ten thousand with two decimals and a "w" suffix:
     * 12345 becomes 12345/10000f = 1.2345, printed as "1.23w". The default locale decides the
     * decimal separator.
     */
    public static String formatNumber(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        } else {
            return String.format(Locale.getDefault(), "%.2fw", number / 10000f);
        }
    }

    /**
     * Same as formatNumber but with one decimal: 12345 prints as "1.2w", while 9999 stays "9999".
     */
    public static String formatLiveNumber(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        } else {
            return String.format(Locale.getDefault(), "%.1fw", number / 10000f);
        }
    }

    /**
     * Resource lookups here and below go through the app instance, so callers need no Context of
     * their own.
     */
    public static int getColor(int color) {
        return ContextCompat.getColor(MyApp.getInstance(), color);
    }

    public static Drawable getDrawable(int drawable) {
        return ContextCompat.getDrawable(MyApp.getInstance(), drawable);
    }

    public static String getString(@StringRes int resId) {
        return MyApp.getInstance().getString(resId);
    }

    public static String getString(@StringRes int resId, Object... formatArgs) {
        return MyApp.getInstance().getString(resId, formatArgs);
    }

    public static int getDimensionPixelSize(int dimen) {
        return MyApp.getInstance().getResources().getDimensionPixelSize(dimen);
    }

    public static float getDimension(int dimen) {
        return MyApp.getInstance().getResources().getDimension(dimen);
    }
    /**
     * 图片保存路径
     *
     * @return
     */
    public static String getImageSaveDir() {
        // Builds a Txmall folder under the public Pictures directory, creates it when missing and
        // returns its absolute path.
        String cameraPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/Txmall";
        File pathFile = new File(cameraPath);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        return cameraPath;
    }

    /**
     * 图片缓存路径
     */
    public static String getImageCacheDir() {
        String path;
        // Uses the app-specific external "image" directory when external storage is mounted,
        // otherwise an image folder under internal files; in both cases the directory is created
        // when missing.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = MyApp.getInstance().getExternalFilesDir("image").getAbsolutePath();
        } else {
            path = MyApp.getInstance().getFilesDir().getAbsolutePath() + "/image";
        }
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    public static File getImagePngSaveFile(String dirPath) {
        return getImageSaveFile(dirPath, IMAGE_PNG);
    }

    public static File getImageJpgSaveFile(String dirPath) {
        return getImageSaveFile(dirPath, IMAGE_JPG);
    }

    /**
     * Any type ending in "jpg" gives a .jpg name and everything else .png; the name is Txmall
     * followed by the current milliseconds, as in Txmall<millis>.png.
     */
    public static File getImageSaveFile(String dirPath, String imageType) {
        String postfix = IMAGE_PNG;
        if (imageType.endsWith(IMAGE_JPG)) {
            postfix = IMAGE_JPG;
        }
        return new File(dirPath, "Txmall" + System.currentTimeMillis() + "." + postfix);
    }

    public static String getDownloadFilePath(String dirPath, String url) {
        // The suffix is taken from the last dot, dot included, so ".../clip.mp4" gives
        // Txmall<millis>.mp4; a URL with no dot makes substring(-1) throw
        // StringIndexOutOfBoundsException.
        String postfix = url.substring(url.lastIndexOf("."));
        return new File(dirPath, "Txmall" + System.currentTimeMillis() + postfix).getAbsolutePath();
    }

    public static String getGiftDir() {
        String path;
        // Same storage choice as getImageCacheDir but under svga, and the directory is not created
        // here.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = MyApp.getInstance().getExternalFilesDir("svga").getAbsolutePath();
        } else {
            path = MyApp.getInstance().getFilesDir().getAbsolutePath() + "/svga";
        }
        return path;
    }

    public static File getGiftFile(String dirPath, String imageUrl) {
        // The file name is the text after the last slash of the URL, or the whole string when it
        // has no slash, so the same URL always maps to the same file inside dirPath.
        String name = imageUrl;
        if (name.contains("/")) {
            name = name.substring(name.lastIndexOf("/") + 1);
        }
        return new File(dirPath, name);
    }

    /**
     * Null streams are ignored and an IOException from close is only printed, so callers can use
     * this in finally blocks without further handling.
     */
    public static void close(Closeable stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成以逗号间隔的字符串
     *
     * @param list
     * @return
     */
    public static String generateStr(List<String> list) {
        return generateStr(list, ",");
    }

    /**
     * Null or empty lists give ""; otherwise the first element seeds the builder and each later
     * one is preceded by separator, so ["a","b","c"] with "," gives "a,b,c".
     */
    public static String generateStr(List<String> list, String separator) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder(list.get(0));
        for (int i = 1, length = list.size(); i < length; i++) {
            builder.append(separator);
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    public static <T> String generateStr(List<T> list, Function<T, String> function) {
        return generateStr(list, ",", function);
    }

    /**
     * Works like the String version, but each element goes through function.apply before it is
     * appended.
     */
    public static <T> String generateStr(List<T> list, String separator, Function<T, String> function) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder(function.apply(list.get(0)));
        for (int i = 1, length = list.size(); i < length; i++) {
            builder.append(separator);
            builder.append(function.apply(list.get(i)));
        }
        return builder.toString();
    }

    public static List<String> getStringList(int ss) {
        return getStringList(ss, "");
    }

    /**
     * Returns a new list holding ss copies of content; zero or negative ss gives an empty list.
     */
    public static List<String> getStringList(int ss, String content) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < ss; i++) {
            list.add(content);
        }
        return list;
    }

    /**
     * Returns a new list holding ss false values; zero or negative ss gives an empty list.
     */
    public static List<Boolean> getBooleanList(int ss) {
        List<Boolean> list = new ArrayList<>();
        for (int i = 0; i < ss; i++) {
            list.add(false);
        }
        return list;
    }

    /*公麦排麦*/
    public static List<String> getTagList(String levelFlag1, String levelFlag2, String levelFlag3) {
        // The order is fixed: levelFlag1 as given when non-empty, then TAG_ANCHOR when levelFlag2
        // is "1", then TAG_MANAGER when levelFlag3 is "1" or "2". Example: ("1","1","2") gives
        // ["1","5","6"].
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(levelFlag1)) {
            list.add(levelFlag1);
        }
        if ("1".equals(levelFlag2)) {
            list.add(TAG_ANCHOR);
        }
        if ("1".equals(levelFlag3) || "2".equals(levelFlag3)) {
            list.add(TAG_MANAGER);
        }
        return list;
    }

    /*聊天信息*/
    public static CharSequence getChatTagString(String name, String messageContent, List<String> tagList) {
        // One placeholder space per tag comes first, so the name starts at index tagList.size(),
        // and tagList must be non-null. The color span covers the name plus the full-width colon
        // after it: tags ["5","6"] with name "Tom" give "  Tom：hi", colored at indexes 2 to 5. The
        // instanceof check is needed because with no tags the badge method returns the plain
        // String.
        CharSequence sequence = getPersonTagString(
                name + "：" + messageContent,
                tagList);
        int beginStart = tagList.size();
        SpannableString spannableString;
        if (sequence instanceof SpannableString) {
            spannableString = (SpannableString) sequence;
        } else {
            spannableString = new SpannableString(sequence);
        }
        spannableString.setSpan(
                new ForegroundColorSpan(0xFFFDEB98),
                beginStart,
                beginStart + name.length() + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Exactly one badge is chosen: anchor when levelFlag2 is "1", else manager when levelFlag3 is
     * "1", else levelFlag1 as given. getTagStrings is used, so a levelFlag1 of "1" gets no image
     * and leaves a plain space.
     */
    public static CharSequence getPersonTagString(String name, String levelFlag1, String levelFlag2, String levelFlag3) {
        List<String> list = new ArrayList<>();
        if ("1".equals(levelFlag2)) {
            list.add(TAG_ANCHOR);
        } else if ("1".equals(levelFlag3)) {
            list.add(TAG_MANAGER);
        } else {
            list.add(levelFlag1);
        }
        return getTagStrings(name, list, true);
    }

    public static CharSequence getPersonTagString(String name, String levelFlag2) {
        return getPersonTagString(name, levelFlag2, "");
    }

    /**
     * The name argument goes to getTagList as the first tag code and the shown text is empty, so
     * the result holds only badge images.
     */
    public static CharSequence getPersonTagString(String name, String levelFlag2, String levelFlag3) {
        return getTagString(
                "",
                getTagList(name, levelFlag2, levelFlag3),
                true);
    }

    /*我的里面个人标签*/
    public static CharSequence getMyPersonTagString(String name, String levelFlag2) {
        // Builds a badge-only string: name as the first tag code when non-empty, then the own-view
        // anchor code "7" when levelFlag2 is "1".
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(name)) {
            list.add(name);
        }
        if ("1".equals(levelFlag2)) {
            list.add(TAG_ANCHOR_MY);
        }
        return getTagString(
                "",
                list, true);
    }

    public static CharSequence getPersonTagString(List<String> tagList) {
        return getTagString("", tagList, true);
    }

    public static CharSequence getPersonTagString(String name, List<String> tagList) {
        return getTagStrings(name, tagList, true);
    }

    /**
     * Goods badges map "1", "2" and "3" to the new, hot and own images, because person is false
     * and getGoodsTagDrawable is used.
     */
    public static CharSequence getGoodsTagString(String name, List<String> tagList) {
        return getTagString(name, tagList, false);
    }

    /**
     * With a null or empty list the name comes back unchanged as a String; otherwise the result is
     * a SpannableString. Example: two tags and name "ab" give "  ab", with an image span on index
     * 0 and on index 1 for each tag that has a drawable; unknown codes keep a plain space. The
     * offset passed to MarginImageSpan is 0 when name is empty and -100 otherwise.
     */
    public static CharSequence getTagString(String name, List<String> tagList, boolean person) {
        if (tagList == null) {
            return name;
        }
        int size = tagList.size();
        if (size == 0) {
            return name;
        }
        StringBuilder tagText = new StringBuilder();
        for (int i = 0; i < size; i++) {
            //图片占位字符
            tagText.append(" ");
        }
        tagText.append(name);
        SpannableString tagSpanStr = new SpannableString(tagText);
        for (int i = 0; i < size; i++) {
            String tag = tagList.get(i);
            Drawable drawable;
            if (person) {
                drawable = getPersonTagDrawable(tag);
            } else {
                drawable = getGoodsTagDrawable(tag);
            }
            if (drawable != null) {
                int offset = TextUtils.isEmpty(name) ? 0 : -100;
                tagSpanStr.setSpan(new MarginImageSpan(drawable, offset, 0, getDimensionPixelSize(R.dimen.dp_4)),
                        i,
                        i + 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return tagSpanStr;
    }

    /**
     * Identical to getTagString except that person tags go through getPersonTagDrawables, which
     * has no image for "1".
     */
    public static CharSequence getTagStrings(String name, List<String> tagList, boolean person) {
        if (tagList == null) {
            return name;
        }
        int size = tagList.size();
        if (size == 0) {
            return name;
        }
        StringBuilder tagText = new StringBuilder();
        for (int i = 0; i < size; i++) {
            //图片占位字符
            tagText.append(" ");
        }
        tagText.append(name);
        SpannableString tagSpanStr = new SpannableString(tagText);
        for (int i = 0; i < size; i++) {
            String tag = tagList.get(i);
            Drawable drawable;
            if (person) {
                drawable = getPersonTagDrawables(tag);
            } else {
                drawable = getGoodsTagDrawable(tag);
            }
            if (drawable != null) {
                int offset = TextUtils.isEmpty(name) ? 0 : -100;
                tagSpanStr.setSpan(new MarginImageSpan(drawable, offset, 0, getDimensionPixelSize(R.dimen.dp_4)),
                        i,
                        i + 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return tagSpanStr;
    }

    /**
     * Person badges: "1" gets a 53x14 dp image, "5", "6" and "7" get 39x14 dp images, and any
     * other code gives null so its placeholder stays blank. Bounds are set on each drawable so
     * every badge has a fixed size.
     */
    @Nullable
    private static Drawable getPersonTagDrawable(String tag) {
        if (tag == null) {
            return null;
        }
        Drawable drawable = null;
        switch (tag) {

            case "1":
                drawable = getDrawable(R.drawable.ico_small_help_grey);
                drawable.setBounds(0, 0, getDimensionPixelSize(R.dimen.dp_53),
                        getDimensionPixelSize(R.dimen.dp_14));
                break;


            case TAG_ANCHOR:
                drawable = getDrawable(R.drawable.person_tag_anchor_img);
                drawable.setBounds(0, 0, getDimensionPixelSize(R.dimen.dp_39),
                        getDimensionPixelSize(R.dimen.dp_14));
                break;
            case TAG_MANAGER:
                drawable = getDrawable(R.drawable.person_tag_admin_img);
                drawable.setBounds(0, 0, getDimensionPixelSize(R.dimen.dp_39),
                        getDimensionPixelSize(R.dimen.dp_14));
                break;
            case TAG_ANCHOR_MY:
                drawable = getDrawable(R.drawable.my_person_tag_anchor);
                drawable.setBounds(0, 0, getDimensionPixelSize(R.dimen.dp_39),
                        getDimensionPixelSize(R.dimen.dp_14));
                break;
        }
        return drawable;
    }

    /**
     * Goods badges: "1" and "2" are 31 dp wide and "3" is 42 dp wide, all 14 dp high; other codes
     * and null give null.
     */
    @Nullable
    private static Drawable getGoodsTagDrawable(String tag) {
        if (tag == null) {
            return null;
        }
        Drawable drawable = null;
        switch (tag) {
            case TAG_NEW:
                drawable = getDrawable(R.drawable.goods_tag_new_img);
                drawable.setBounds(0, 0, getDimensionPixelSize(R.dimen.dp_31),
                        getDimensionPixelSize(R.dimen.dp_14));
                break;
            case TAG_HOT:
                drawable = getDrawable(R.drawable.goods_tag_hot_img);
                drawable.setBounds(0, 0, getDimensionPixelSize(R.dimen.dp_31),
                        getDimensionPixelSize(R.dimen.dp_14));
                break;
            case TAG_OWN:
                drawable = getDrawable(R.drawable.goods_tag_own_img);
                drawable.setBounds(0, 0, getDimensionPixelSize(R.dimen.dp_42),
                        getDimensionPixelSize(R.dimen.dp_14));
                break;
            default:
                break;
        }
        return drawable;
    }

    /**
     * Same mapping as getPersonTagDrawable without the "1" case.
     */
    @Nullable
    private static Drawable getPersonTagDrawables(String tag) {
        if (tag == null) {
            return null;
        }
        Drawable drawable = null;
        switch (tag) {
            case TAG_ANCHOR:
                drawable = getDrawable(R.drawable.person_tag_anchor_img);
                drawable.setBounds(0, 0, getDimensionPixelSize(R.dimen.dp_39),
                        getDimensionPixelSize(R.dimen.dp_14));
                break;
            case TAG_MANAGER:
                drawable = getDrawable(R.drawable.person_tag_admin_img);
                drawable.setBounds(0, 0, getDimensionPixelSize(R.dimen.dp_39),
                        getDimensionPixelSize(R.dimen.dp_14));
                break;
            case TAG_ANCHOR_MY:
                drawable = getDrawable(R.drawable.my_person_tag_anchor);
                drawable.setBounds(0, 0, getDimensionPixelSize(R.dimen.dp_39),
                        getDimensionPixelSize(R.dimen.dp_14));
                break;
        }
        return drawable;
    }

    public static CharSequence setImg(Context context, String centerTxt, int img) {
        // The drawable is sized to its intrinsic width and height. The five characters "tidai" are
        // covered on screen by the centered image, and the three spaces separate it from
        // centerTxt.
        Drawable drawable = context.getResources().getDrawable(img);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        SpannableString mSp = new SpannableString("tidai" + "   " + centerTxt.toString());
        CenterImageSpan span = new CenterImageSpan(drawable);
        mSp.setSpan(span, 0, "tidai".length(), 1);
        return mSp;
    }

    /*聊天与购物
     *等级功能加入
     */
    public static CharSequence getChatTagStringLevel(String name, String messageContent, List<String> tagList, String levels) {
        // beginStart is one more than the tag count because getTagStringsLevel adds a leading
        // "100" placeholder and removes it from the list before returning, so size() read here no
        // longer counts that space. Example: tags ["5"] with name "Tom" give "  Tom：hi", colored
        // at indexes 2 to 5.
        CharSequence sequence = getPersonTagStringLevel(
                name + "：" + messageContent,
                tagList, levels);
        int beginStart = tagList.size() + 1;
        SpannableString spannableString;
        if (sequence instanceof SpannableString) {
            spannableString = (SpannableString) sequence;
        } else {
            spannableString = new SpannableString(sequence);
        }
        spannableString.setSpan(
                new ForegroundColorSpan(0xFFFDEB98),
                beginStart,
                beginStart + name.length() + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static CharSequence getPersonTagStringLevel(String name, List<String> tagList, String levels) {
        return getTagStringsLevel(name, tagList, true, levels);
    }

    public static CharSequence getTagStringsLevel(String name, List<String> tagList, boolean person, String levels) {
        // The "100" code is inserted at the front of the caller's list, which adds one leading
        // space; no drawable lookup maps "100", so that space stays plain. The list must therefore
        // be non-null and mutable.
        tagList.add(0, "100");
        if (tagList == null) {
            return name;
        }
        int size = tagList.size();
        if (size == 0) {
            return name;
        }
        StringBuilder tagText = new StringBuilder();
        for (int i = 0; i < size; i++) {
            //图片占位字符
            tagText.append(" ");
        }
        tagText.append(name);
        SpannableString tagSpanStr = new SpannableString(tagText);
        for (int i = 0; i < size; i++) {
            String tag = tagList.get(i);
            Drawable drawable;
            if (person) {
                drawable = getPersonTagDrawablesLevel(tag, levels);
            } else {
                drawable = getGoodsTagDrawable(tag);
            }
            if (drawable != null) {
                int offset = TextUtils.isEmpty(name) ? 0 : -100;
                tagSpanStr.setSpan(new MarginImageSpan(drawable, offset, 0, getDimensionPixelSize(R.dimen.dp_4)),
                        i,
                        i + 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        // Takes the "100" entries back out of the caller's list once the spans are built, so the
        // caller sees its own tags again.
        for (int i = 0; i < tagList.size(); i++) {
            if (TextUtils.equals("100", tagList.get(i))) {
                tagList.remove(i);
            }
        }
        return tagSpanStr;
    }

    /**
     * Maps the same three person codes as getPersonTagDrawables, each to a 39x14 dp image.
     */
    @Nullable
    private static Drawable getPersonTagDrawablesLevel(String tag, String levels) {
        if (tag == null) {
            return null;
        }
        Drawable drawable = null;
        switch (tag) {
            case TAG_ANCHOR:
                drawable = getDrawable(R.drawable.person_tag_anchor_img);
                drawable.setBounds(0, 0, getDimensionPixelSize(R.dimen.dp_39),
                        getDimensionPixelSize(R.dimen.dp_14));
                break;
            case TAG_MANAGER:
                drawable = getDrawable(R.drawable.person_tag_admin_img);
                drawable.setBounds(0, 0, getDimensionPixelSize(R.dimen.dp_39),
                        getDimensionPixelSize(R.dimen.dp_14));
                break;
            case TAG_ANCHOR_MY:
                drawable = getDrawable(R.drawable.my_person_tag_anchor);
                drawable.setBounds(0, 0, getDimensionPixelSize(R.dimen.dp_39),
                        getDimensionPixelSize(R.dimen.dp_14));
                break;
        }
        return drawable;
    }

    /**
     * Anchor when levelFlag1 is "1", else manager when levelFlag2 is "1", else no tag; even an
     * empty list still gets the leading "100" placeholder from getTagStringsLevel.
     */
    public static CharSequence getPersonTagStringLevel(String name, String levelFlag1, String levelFlag2, String levels) {
        List<String> list = new ArrayList<>();
        if ("1".equals(levelFlag1)) {
            list.add(TAG_ANCHOR);
        } else if ("1".equals(levelFlag2)) {
            list.add(TAG_MANAGER);
        }
        return getTagStringsLevel(name, list, true, levels);
    }

    public static SpannableString getStringSpannable(String m) {
        // The first character and everything after the first dot are drawn at 76% size; with no
        // dot only the first character shrinks. For a formatted string "X12.50", "X" and "50" are
        // smaller while "12." keeps full size.
        String str = getString(R.string.my_price_prefix, m);
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        int start = str.indexOf(".");
        if (start != -1) {
            spannableString.setSpan(new RelativeSizeSpan(0.76f), start + 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        }
        return spannableString;
    }
}
