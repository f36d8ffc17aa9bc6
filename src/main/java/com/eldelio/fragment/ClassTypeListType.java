/*
 * TypeToken subclass whose getType() gives List<ClassType>, so loadClassTypes can have Gson parse
 * 'models' into typed items.
 */
package com.eldelio.fragment;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.ClassType;

import java.util.List;

class ClassTypeListType extends TypeToken<List<ClassType>> {
    final HomeBannerFragment fragment;

    ClassTypeListType(HomeBannerFragment fragment) {
        this.fragment =fragment;
    }
}
