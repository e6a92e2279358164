/*
 * Network result whose success is judged against a shared, growable list of status codes rather
 * than a fixed rule; codes 1 and ACCESS_SUCCEED_DOWNLOAD are registered when the class loads.
 */
package com.solsato.BaseFramework.libraries.network;

import com.solsato.BaseFramework.libraries.common.model.AccessResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 网络请求结果，包含请求状态编码以及状态内容。
 */
public class NetAccessResult<T extends Serializable> extends AccessResult<T> implements
        NetAccessResultRule {
    public NetAccessResult(int statusCode, T content) {
        super(statusCode, content);
    }
    private static final List<Integer> CODES = new ArrayList<>();
    static {
        if (CODES.isEmpty()) {
            CODES.add(1);
            CODES.add(ACCESS_SUCCEED_DOWNLOAD);
        }
    }

    /**
     * 外部添加可判定成功的请求结果
     *
     * @param codes 请求结果码
     */
    public static void addExtraSuccessStatusCodes(Collection<? extends Integer> codes) {
        // Codes are appended to the static list, so they affect all instances; duplicates are kept
        // but do not change the lookup.
        CODES.addAll(codes);
    }

    @Override
    public boolean isAccessSucceed() {
        for (Integer code : CODES) {
            if (code == statusCode) {
                return true;
            }
        }
        return false;
    }
}
