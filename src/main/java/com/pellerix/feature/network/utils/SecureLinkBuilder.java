/*
 * Builds a signed link. The setters collect the pieces, build checks them, and sign hashes them
 * with MD5. appendQuery then adds expires, nnnnn and md5 parameters to apiPath and keeps apiPath's
 * existing query and fragment.
 */
package com.pellerix.feature.network.utils;

import android.text.TextUtils;

import app.sdk.base.utils.log.LogUtil;
import app.sdk.base.utils.codec.Base64Util;
import app.sdk.base.utils.codec.DigestUtil;

import java.net.URI;

public class SecureLinkBuilder {

    private String linkHead;
    private String linkEnd;
    private long expire = 0l;
    private String apiPath;
    private long nonce;

    public static String appendQuery(String url, String query) {
        try {
            URI oldUri = new URI(url);

            String newQuery = oldUri.getRawQuery();
            // The multi-argument URI constructor quotes illegal characters in the query, so a
            // space becomes %20 here.
            String addedQuery = new URI(null, null, null, query, null).getRawQuery();
            if (newQuery == null) {
                newQuery = addedQuery;
            } else {
                newQuery += "&" + addedQuery;
            }

            // Query and fragment are left null here and appended afterwards as raw text, because
            // this constructor would quote the % of text that is already encoded.
            URI newUri = new URI(oldUri.getScheme(), oldUri.getAuthority(),
                    oldUri.getPath(), null, null);

            String result = newUri.toString();
            if (newQuery != null) {
                result += "?" + newQuery;
            }
            if (oldUri.getRawFragment() != null) {
                result += "#" + oldUri.getRawFragment();
            }
            return result;

        } catch (Exception e) {
            // Any parse failure returns the URL unchanged, so no signing parameters are added.
            return url;
        }
    }

    public SecureLinkBuilder setApiPath(String apiPath) {
        this.apiPath = apiPath;
        return this;
    }

    public String build() {
        // An unset expire, linkHead or linkEnd is only logged; only nonce and apiPath stop the
        // build.
        if (expire <= 0L) {
            LogUtil.log("SecureLinkBuilder: expire is 0");
        }

        if (TextUtils.isEmpty(linkHead)) {
            LogUtil.log("SecureLinkBuilder: linkHead is empty");
        }

        if (TextUtils.isEmpty(linkEnd)) {
            LogUtil.log("SecureLinkBuilder: linkEnd is empty");
        }

        if (nonce <= 0L) {
            LogUtil.log("SecureLinkBuilder: nnnnn is empty");
            throw new IllegalArgumentException("SecureLinkBuilder: nnnnn can not be less than 0");
        }

        if (TextUtils.isEmpty(apiPath)) {
            LogUtil.log("SecureLinkBuilder: api is empty");
            throw new IllegalArgumentException("SecureLinkBuilder: api can not be empty!");
        }

        String signature = sign();

        String secureQuery = "expires=" + expire + "&nnnnn=" + nonce + "&md5=" + signature;

        return appendQuery(apiPath, secureQuery);
    }

    public String sign() {
        // When apiPath parses, only its path is signed, so "/v1/x?a=1" signs "/v1/x"; otherwise
        // the whole string is used.
        String linkPath = apiPath;
        try {
            URI apiUri = URI.create(linkPath);
            linkPath = apiUri.getPath();
        } catch(Exception e) {}
        // Null fields join as the text "null", and getBytes uses the platform default charset.
        // Changing the order or the set of fields changes the signature.
        String pre = linkHead + expire + linkPath + nonce + linkEnd;
        pre = Base64Util.encode(DigestUtil.md5(pre.getBytes()));
        // URL-safe form of the encoded digest
        pre = pre.replace("+", "-");
        pre = pre.replace("/", "_");
        pre = pre.replace("=", "");
        return pre;
    }

    public SecureLinkBuilder setExpire(long expire) {
        this.expire = expire;
        return this;
    }

    public SecureLinkBuilder setLinkEnd(String linkEnd) {
        this.linkEnd = linkEnd;
        return this;
    }

    public SecureLinkBuilder setLinkHead(String linkHead) {
        this.linkHead = linkHead;
        return this;
    }

    public SecureLinkBuilder setNonce(long nonce) {
        this.nonce = nonce;
        return this;
    }
}
