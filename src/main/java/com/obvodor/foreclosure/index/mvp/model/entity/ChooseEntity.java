package com.obvodor.foreclosure.index.mvp.model.entity;

import java.io.Serializable;

/**
 * One choice of a filter: an area, or an option whose id is its position.
 */
public class ChooseEntity implements Serializable {
    /**
     * Equality here is identity; CityEntity narrows it to areaId.
     */
    private String areaId;
    private String areaName;
    /**
     * The selection lives on the entity, so one instance shown in two lists shows the same
     * selection in both.
     */
    private boolean select;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
