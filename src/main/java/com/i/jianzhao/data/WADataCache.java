/*
 * Singleton subclass of DataCache that keeps cached data under a data_cache folder in the app's
 * cache directory. It supplies the base class with an identity string, which is the current user
 * id while someone is signed in and a shared public id otherwise, plus the folder path, created on
 * demand. The public key constants name the cached data sets, and VERSION is appended to the
 * identity string and to some of the keys.
 */
package com.i.jianzhao.data;

import com.i.core.data.DataCache;
import com.i.core.utils.FileUtil;
import com.i.jianzhao.WApplication;
import com.i.jianzhao.system.AccountStore;

import java.io.File;

/**
 * 数据缓存
 */
public class WADataCache extends DataCache {
    private static final String DATA_CACHE_PATH = "data_cache";
    /**
     * Appended to the identity string and to several cache keys, so changing it makes lookups use
     * new names and ignore entries stored under the old ones.
     */
    private static final String VERSION = "1";//数据版本，修改后会使用新的缓存key

    //联系人列表缓存key
    public static final String CACHE_KEY_CONVERSATION_LIST = "CACHE_KEY_CONVERSATION_LIST";
    //工作列表缓存key
    public static final String CACHE_KEY_WISH_LIST = "CACHE_KEY_WISH_LIST_" + VERSION;
    //推荐工作
    public static final String CACHE_KEY_WISH_RCMD = "CACHE_KEY_WISH_" + VERSION + "_RCMD";
    //工作详情缓存key
    public static final String CACHE_KEY_WISH = "CACHE_KEY_WISH_" + VERSION;
    //面试列表缓存key
    public static final String CACHE_KEY_INTERVIEW_LIST = "CACHE_KEY_INTERVIEW_LIST";
    //最后一条消息
    public static final String CACHE_KEY_LAST_MESSAGE = "CACHE_KEY_LAST_MESSAGE";
    //福利消息列表
    public static final String CACHE_KEY_PUSH_BENEFIT_LIST = "CACHE_KEY_PUSH_BENEFIT_LIST";


    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static WADataCache ourInstance = new WADataCache();

    public static WADataCache getInstance() {
        return ourInstance;
    }

    @Override
    public String getIdString() {
        // A user id of 42 gives 421, and with no current account or an empty account list the
        // result is PUBLIC_ID1.
        return AccountStore.getInstance().getCurrentAccount(WApplication.getContext()) != null
                && AccountStore.getInstance().getAccounts(WApplication.getContext()).size() > 0 ?//有账号
                AccountStore.getInstance().getCurUserId(WApplication.getContext()) + VERSION :
                "PUBLIC_ID" + VERSION;//多套缓存数据
    }

    /*清除缓存文件*/
    public void clearCache() {
        File file = new File(
                FileUtil.getCacheDirectory(WApplication.getContext()).getPath() +
                        "/" + DATA_CACHE_PATH
        );
        // Removes the whole data_cache folder; getCacheFolder recreates it the next time it is
        // called.
        FileUtil.deleteFile(file);
    }

    @Override
    /*获取缓存所在文件夹*/
    public String getCacheFolder() {
        String path = FileUtil.getCacheDirectory(WApplication.getContext()).getPath()
                + "/" + DATA_CACHE_PATH;
        File folder = new File(path);
        // mkdir creates only the last level, so this relies on the cache directory itself
        // existing; its result is not checked, and the path is returned either way.
        if (!folder.exists()) {
            folder.mkdir();
        }
        return path;
    }
}
