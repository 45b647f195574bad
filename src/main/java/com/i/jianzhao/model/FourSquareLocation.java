/*
 * Holds one venue's coordinates, distance and address parts, and builds a short comma-joined
 * address line from some of them.
 */
package com.i.jianzhao.model;

import com.i.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FourSquareLocation
{

    private double lat,lng;
    
    private int distance;
    
    private String address,city,state,country,crossStreet,postalCode,cc;
    
    
    public String buildAddressDesc()
    {
        // Fixed order crossStreet, city, state, country; address, postalCode and cc are never part
        // of the description.
        String[] items = new String[]{crossStreet,city,state,country};
        List<String> itemNames = new ArrayList<String>();
        for(String item:items)
        {
            // Parts StringUtil.isEmpty rejects are dropped, so with no state "Main St", "Paris",
            // "France" join to "Main St,Paris,France".
            if(!StringUtil.isEmpty(item))
                itemNames.add(item);
        }
        return StringUtil.join(itemNames, ",");
    }

    public String getAddress()
    {
        return address;
    }


    public String getCity()
    {
        return city;
    }

    public String getCountry()
    {
        return country;
    }

    public double getLat()
    {
        return lat;
    }

    public double getLng()
    {
        return lng;
    }
}
