/*
 * Starts the JPush SDK and registers this device's alias and tags with it. init starts the SDK
 * with debug logging tied to Globals.Debuggable. requestAliasTopics fetches an alias and tag list
 * from the server through JPushControl and passes it to setPushTagsAlias, which checks each tag
 * and then registers tags and alias in one SDK call. removeTagsAlias goes through the same path
 * with fixed values. The SDK reports back later to a callback that only logs.
 */
package com.nortevex.customer.push.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.push.AliasTags;
import com.nortevex.customer.base.data.bean.push.JPushInfo;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.LogUtil;
import com.nortevex.customer.main.control.JPushControl;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JPushUtil {

    public static void init(Context ctx) {
        JPushInterface.init(ctx);
        JPushInterface.setDebugMode(Globals.Debuggable);
    }

    /**
     * 全局的设置
     *
     * @param ctx
     * @param tags  旧版api, 存放接收的tags
     * @param alias 旧版api, 存放设置的alias
     */
    private static void setPushTagsAlias(Context ctx, ArrayList<String> tags, String alias) {
        // A LinkedHashSet drops duplicate tags but keeps their order, and a null list is sent as
        // an empty set.
        Set<String> set = new LinkedHashSet<>();
        if (tags != null) {
            for (String tag : tags) {
                // 检查 tag 的有效性
                if (!isValidTagAndAlias(tag)) {
                    // One invalid tag cancels the whole call, alias included: for ["vip", "a b"]
                    // the space in "a b" fails the check and nothing is sent to the SDK.
                    return;
                }
                set.add(tag);
            }
        }
        JPushInterface.setAliasAndTags(ctx, alias, set, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                // No outcome is retried here: 0, 6002 and every other code are only logged, and
                // only in debuggable builds.
                switch (code) {
                case 0:
                    if (Globals.Debuggable) {
                        LogUtil.i("Set tag and alias success");
                    }
                    break;
                case 6002:
                    if (Globals.Debuggable) {
                        LogUtil.i("Failed to set alias and tags due to timeout. Try again after 60s.");
                    }
                    break;
                default:
                    if (Globals.Debuggable) {
                        LogUtil.e("Failed with errorCode = " + code);
                    }
                }
            }
        });
    }

    public static void removeTagsAlias(Context ctx) {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("1");
        setPushTagsAlias(ctx, tags, "a");
    }

    /**
     * 检查 tag 的有效性
     */
    public static boolean isValidTagAndAlias(String replaceSpaceAndEnter) {
        // Allows only CJK ideographs from U+4E00 to U+9FA5, ASCII letters and digits, underscore
        // and hyphen; the {0,} quantifier lets an empty string pass as well.
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_-]{0,}$");
        Matcher m = p.matcher(replaceSpaceAndEnter);
        return m.matches();
    }

    /**
     * 从服务器获取 alias_tag 信息
     */
    public static void requestAliasTopics() {
        JPushControl control = new JPushControl();
        control.getAliasTags(new NetListener<JPushInfo>() {
            @Override
            protected void onControlResponseOk(ResponseData<JPushInfo> dataHelper) {
                AliasTags aliasTags = dataHelper.getData().alias_tags;
                JPushUtil.setPushTagsAlias(AppUtil.getContext(), aliasTags.tags, aliasTags.alias);
            }
        });
    }

}
