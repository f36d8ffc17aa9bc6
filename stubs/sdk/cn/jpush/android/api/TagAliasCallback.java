// Stand-in for the JPush SDK's TagAliasCallback (cn.jpush.android.api): the answer to JPushInterface.setAlias.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /** responseCode 0 = the alias is set. */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
