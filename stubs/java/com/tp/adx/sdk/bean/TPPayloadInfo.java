// Stand-in for a TradPlus ADX internal: the bid payload an ad came with.
package com.tp.adx.sdk.bean;

import java.io.Serializable;

public class TPPayloadInfo implements Serializable {
}
