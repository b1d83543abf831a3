package com.obvodor.foreclosure.index.mvp.model.entity;

import com.obvodor.foreclosure.app.entity.RecordsWrap;

/**
 * One page of houses.
 */
public class HouseResourceEntity extends RecordsWrap<HouseResourceRecordsEntity> {
}
