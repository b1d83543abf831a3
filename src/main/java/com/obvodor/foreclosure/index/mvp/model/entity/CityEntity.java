package com.obvodor.foreclosure.index.mvp.model.entity;

import java.util.Objects;

/**
 * A city with the initial letter it is indexed under; two cities are equal when their ids are.
 */
public class CityEntity extends ChooseEntity {
    private String letter;

    public String getLetter() {
        return letter;
    }

    @Override
    public boolean equals(Object obj) {
        // Letter and selection are ignored, and two cities whose ids are both null count as equal.
        return obj instanceof CityEntity && Objects.equals(getAreaId(), ((CityEntity) obj).getAreaId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getAreaId());
    }
}
