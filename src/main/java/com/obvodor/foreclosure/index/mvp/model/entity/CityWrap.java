package com.obvodor.foreclosure.index.mvp.model.entity;

import com.obvodor.foreclosure.app.entity.ListWrap;

/**
 * The cities of area/listAreaInfo.
 */
public class CityWrap extends ListWrap<CityEntity> {
}
