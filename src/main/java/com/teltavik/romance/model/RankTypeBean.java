package com.teltavik.romance.model;

import java.io.Serializable;
import java.util.List;

/**
 * The ranking types for male (m) and female (f) readers.
 */
public class RankTypeBean implements Serializable {
    /**
     * Male readers' ranking types; f holds the female readers' ones.
     */
    public List<RankTypeSmallBean> m;
    public List<RankTypeSmallBean> f;
}
