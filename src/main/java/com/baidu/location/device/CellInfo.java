package com.baidu.location.device;

import java.util.Locale;

/**
 * A snapshot of the serving cell. Unknown codes are -1; cellType is TelephonyManager's phone type
 * (0 none, 1 GSM, 2 CDMA). For CDMA, networkCode is the system id, areaCode the network id and
 * cellId the base station id.
 */
public final class CellInfo {
	public int countryCode = -1;
	public int networkCode = -1;
	public int areaCode = -1;
	public int cellId = -1;
	private final int cellType;

	public CellInfo(int cellType) {
		this.cellType = cellType;
	}

	public int getCellType() {
		return this.cellType;
	}

	/** The cell itself is known (area and cell id). */
	public boolean isValid() {
		return this.areaCode > -1 && this.cellId > -1;
	}

	/** All four codes are known. */
	public boolean isComplete() {
		return isValid() && this.countryCode > -1 && this.networkCode > -1;
	}

	/** Complete, and no code is Android's "unavailable" value. */
	public boolean isUsable() {
		return isComplete() && this.areaCode != Integer.MAX_VALUE && this.cellId != Integer.MAX_VALUE;
	}

	public boolean isSameAs(CellInfo other) {
		return other != null && other.cellType == this.cellType && other.countryCode == this.countryCode
				&& other.networkCode == this.networkCode && other.areaCode == this.areaCode && other.cellId == this.cellId;
	}

	/** "&cl=mcc|mnc|lac|cid&cl_t=type". */
	public String toReportString() {
		return String.format(Locale.CHINA, "&cl=%d|%d|%d|%d&cl_t=%d", this.countryCode, this.networkCode,
				this.areaCode, this.cellId, this.cellType);
	}
}
