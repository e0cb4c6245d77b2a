/*
 * Serializable data holder for a published work, with author details, template and preview URLs,
 * effect, and like and favorite counters and flags, all in public fields with getters and setters.
 * Identity rests only on the pair wid and uid. equals and hashCode use just those two fields, so
 * counters, flags and URLs can change without altering a work's place in a set or map.
 */
package com.dradenex.coloring.library;

import java.io.Serializable;

/**
 * 发布作品数据类
 */
public class PublishColoringWork implements Serializable {
    /**
     * 作者名称
     */
    public String author;
    /**
     * 唯一ID
     */
    public String wid;
    /**
     * 作者id
     */
    public String uid;
    /**
     * 作者头像
     */
    public String avatar;
    /**
     * 作品名称
     */
    public String tplName;

    /**
     * 模板版本
     */
    public Integer version;
    /**
     * 模板数据URL
     */
    public String colorsUrl;

    /**
     * 模板数据URL V2版本的
     */
    public String colorsV2Url;

    /**
     * 预览图URL
     */
    public String previewUrl;
    public Integer follows;
    /**
     * 收藏的人
     */
    public Integer favorites;
    /**
     * 我是否收藏了
     */
    public boolean isFavorite;
    public boolean isLike;
    public Integer likes;

    /**
     * 特效
     */
    public String effect;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Equality needs both wid and uid set on this object and equal on the other. If either is
        // null, equals returns false even against an object with identical fields. The only
        // exception is the this == o check above, which still makes an object equal to itself.
        if (wid != null && uid != null) {
            PublishColoringWork listModel = (PublishColoringWork) o;
            // A null wid on the other object also fails here, since String.equals(null) is false.
            if (!wid.equals(listModel.wid)) {
                return false;
            }
            return uid.equals(listModel.uid);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds wid then uid with multiplier 31, skipping nulls. For example, wid alone gives
        // wid.hashCode(), both give 31*wid.hashCode()+uid.hashCode(), and neither gives 0. Equal
        // objects always have both fields set and equal, so their hashes agree.
        int result = 0;
        if (wid != null) {
            result = 31 * result + wid.hashCode();
        }
        if (uid != null) {
            result = 31 * result + uid.hashCode();
        }
        return result;
    }


    public String getAuthor() {
        return author;
    }

    public String getAvatar() {
        return avatar;
    }



    public String getColorsUrl() {
        return colorsUrl;
    }

    public String getColorsV2Url() {
        return colorsV2Url;
    }

    public String getEffect() {
        return effect;
    }

    public Integer getFavorites() {
        return favorites;
    }

    public Integer getFollows() {
        return follows;
    }

    public Integer getLikes() {
        return likes;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getTplName() {
        return tplName;
    }

    public String getUid() {
        return uid;
    }

    public Integer getVersion() {
        return version;
    }

    public String getWid() {
        return wid;
    }

    /**
     * Alias of getWid; both return the same field.
     */
    public String getWorkId() {
        return wid;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setColorsUrl(String colorsUrl) {
        this.colorsUrl = colorsUrl;
    }

    public void setColorsV2Url(String colorsV2Url) {
        this.colorsV2Url = colorsV2Url;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setFavorites(Integer favorites) {
        this.favorites = favorites;
    }

    public void setFollows(Integer follows) {
        this.follows = follows;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikes(Integer likes) {
        this.likes = likes;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setTplName(String tplName) {
        this.tplName = tplName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
