/*
 * Opens a screen chosen by a link type string. The supermarket and anchor types open their own
 * activities, while an empty, null or unknown type opens the goods detail for the given id.
 */
package com.welberex.zhunong.utils;

import android.content.Context;
import android.text.TextUtils;

import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.ui.my.OpenAnchorActivity;
import com.welberex.zhunong.ui.shop.balance.SpecialBenefitsActivity;

/**
 * 描述：跳转工具类
 */
public class JumpUtil {


    public  static void JumpActivity(String link_type, int id, Context context){


        // This check comes before the switch because switching on a null String throws
        // NullPointerException.
        if(TextUtils.isEmpty(link_type)){
            MallGoodsActivity.start(context, id);
        }else {
            // id is used only by the goods-detail branches.
            switch (link_type){

                case "supermarket":
                    SpecialBenefitsActivity.start(context);
                    break;
                case "anchor":
                    OpenAnchorActivity.start(context);
                    break;
                default:
                    MallGoodsActivity.start(context, id);
                    break;
            }


        }
    }
}
