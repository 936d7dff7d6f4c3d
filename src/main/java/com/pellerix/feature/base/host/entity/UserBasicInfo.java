package com.pellerix.feature.base.host.entity;

public class UserBasicInfo {
}
