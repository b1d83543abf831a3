/*
 * Holds one response's list of ChooseEntity items.
 */
package com.obvodor.foreclosure.index.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

//首页区县列表实体
public class AreaEntity {

    private List<ChooseEntity> list;

    public List<ChooseEntity> getList() {
        // A missing list reads as a new empty ArrayList, so items added to that list are not kept.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ChooseEntity> list) {
        this.list = list;
    }
}
