package com.obvodor.foreclosure.index.mvp.model.entity;

//房产资源中选择更多对应实体
public class ChooseMoreEntity {
}
