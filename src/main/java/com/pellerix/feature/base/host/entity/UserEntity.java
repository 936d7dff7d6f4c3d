package com.pellerix.feature.base.host.entity;

public class UserEntity {
    private String uid;

    public String getUid() {
        return uid;
    }
}
