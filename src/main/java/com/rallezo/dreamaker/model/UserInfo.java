/*
 * Exposes the signed-in user's fields as properties backed by a PreferenceStore. Nothing is cached
 * in the object: each getter reads the store and each setter writes it, so several UserInfo
 * instances see the same values.
 */
package com.rallezo.dreamaker.model;

import android.content.Context;

import com.rallezo.dreamaker.util.PreferenceStore;

public class UserInfo {

    PreferenceStore mHelper;
    /**
     * These fields hold preference keys, not values. Each setter's parameter shadows the matching
     * field, so this.x names the key and the bare name is the value written.
     */
    private String id = "id";
    private String name = "name";
    private String is_design = "is_design";
    private String is_plan = "is_plan";
    private String project_id = "project_id";
    public UserInfo(Context context) {
        mHelper = new PreferenceStore(context);
    }

    /**
     * 项目
     */
    public String getProject_id() {
        return mHelper.getString(project_id);
    }

    public void setProject_id(String project_id) {
        mHelper.putString(this.project_id, project_id);
    }

    public String getIs_design() {
        // Falls back to an empty string when unset, unlike getId, getName and getProject_id, which
        // call getString.
        return mHelper.getStringOrDefault(is_design,"");
    }

    public void setIs_design(String is_design) {
        mHelper.putString(this.is_design, is_design);
    }

    public String getIs_plan() {
        return mHelper.getStringOrDefault(is_plan,"");
    }

    public void setIs_plan(String is_plan) {
        mHelper.putString(this.is_plan, is_plan);
    }

    public String getId() {
        return mHelper.getString(id);
    }

    public void setId(String id) {
        mHelper.putString(this.id, id);
    }

    public String getName() {
        return mHelper.getString(name);
    }

    public void setName(String name) {
        mHelper.putString(this.name, name);
    }

    public void clear() {
        // Delegates to PreferenceStore.clear, so the effect covers whatever that store holds, not
        // only these five keys.
        mHelper.clear();
    }
}
