package com.obvodor.foreclosure.follow.mvp.model.entity;

import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceRecordsEntity;

/**
 * One house in full; the fields are those of a list row.
 */
public class HouseDetailEntity extends HouseResourceRecordsEntity {
}
