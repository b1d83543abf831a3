package com.obvodor.foreclosure.areaquotation.mvp.model.entity;

import com.obvodor.foreclosure.app.entity.ListWrap;

/**
 * The counties of a city, each with its house count and average price per square metre.
 */
public class AreaQuotationEntity extends ListWrap<AreaQuotationEntity.ListBean> {

    public static class ListBean {
        private String countyName;
        private int houseNum;
        /**
         * The average price stays as text and is not parsed, so any arithmetic on it needs parsing
         * first. An absent houseNum reads as 0.
         */
        private String avgPrice;

        public String getCountyName() {
            return countyName;
        }

        public int getHouseNum() {
            return houseNum;
        }

        public String getAvgPrice() {
            return avgPrice;
        }
    }
}
