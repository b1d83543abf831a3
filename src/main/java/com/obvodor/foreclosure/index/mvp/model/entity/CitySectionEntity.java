/*
 * Represents one row of a sectioned city list. The String constructor makes a header row carrying
 * a title, the CityEntity constructor makes an item row, and isHeader tells a section adapter
 * which kind of row it is. Two rows are equal only when both are headers with the same title, or
 * both are items whose CityEntity objects are equal.
 */
package com.obvodor.foreclosure.index.mvp.model.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class CitySectionEntity extends JSectionEntity {

    /*分組頭部*/
    private String header;
    private boolean isHeader;

    private CityEntity cityEntity;

    public CitySectionEntity(CityEntity itemInfo) {
        this.isHeader = false;
        this.cityEntity = itemInfo;
    }

    public CitySectionEntity(String header) {
        this.isHeader = true;
        this.header = header;
    }

    public CityEntity getCityEntity() {
        return cityEntity;
    }

    public String getHeader() {
        // Item rows keep header null, so reading it from them gives "".
        return header == null ? "" : header;
    }

    @Override
    public boolean isHeader() {
        return this.isHeader;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CitySectionEntity)) {
            return false;
        }

        CitySectionEntity compare = (CitySectionEntity) obj;
        if (compare.isHeader) {
            if (isHeader && header.equals(compare.header)) {
                return true;
            }
        } else if (!isHeader && cityEntity.equals(compare.cityEntity)) {
            return true;
        }

        return false;
    }
}
