/*
 * Tests DateUtil's relative labels, relative day-plus-time format and countdown text at fixed
 * offsets from a captured "now". The default time zone is replaced before each test and restored
 * after, so that every offset of up to a day lands on a predictable calendar day.
 */
package com.i.core.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The relative forms depend on the time of day, so the default time zone is chosen to make
 * "now" local noon.
 */
public class DateUtilTest {
    /**
     * Millisecond units; the L on MIN makes each product a long computation.
     */
    private static final long MIN = 60 * 1000L, HOUR = 60 * MIN, DAY = 24 * HOUR;
    private TimeZone saved;
    private long now;

    @Before
    public void setNoon() {
        saved = TimeZone.getDefault();
        now = System.currentTimeMillis();
        // The offset is 12h minus the time since UTC midnight, which makes now read local noon.
        // For example, at 03:00 UTC the offset is +9h and local time is 12:00. So now plus or
        // minus a few hours stays on the same day, and now plus or minus whole days keeps 12:00.
        TimeZone.setDefault(new SimpleTimeZone((int) (12 * HOUR - now % DAY), "noon"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    private static Date march5th2020() {
        // This runs after setNoon, so 08:00 is in the noon zone, the same zone DateUtil formats
        // in.
        Calendar calendar = Calendar.getInstance();
        calendar.set(2020, Calendar.MARCH, 5, 8, 0);
        return calendar.getTime();
    }

    @Test
    public void timeAgo() {
        assertEquals("刚刚", DateUtil.timeAgo(null, now - 30 * 1000));
        assertEquals("5分钟前", DateUtil.timeAgo(new Date(now - 5 * MIN), null));
        assertEquals("3小时前", DateUtil.timeAgo(new Date(now - 3 * HOUR), null));
        assertEquals("昨天", DateUtil.timeAgo(new Date(now - DAY), null));
        assertEquals("3天前", DateUtil.timeAgo(new Date(now - 3 * DAY), null));
        assertEquals("2020年3月5日", DateUtil.timeAgo(march5th2020(), null));
        // Three hours earlier is still the same local day, because now is noon.
        assertEquals("今天", DateUtil.getSimpleTimeAgo(new Date(now - 3 * HOUR), null));
    }

    @Test
    public void relativeFormatOfInterviewTimes() {
        // One hour after noon gives 13:00 on the same day.
        assertEquals("今天 13:00", DateUtil.relativeFormat(new Date(now + HOUR), null));
        assertEquals("明天 12:00", DateUtil.relativeFormat(new Date(now + DAY), null));
        assertEquals("后天 12:00", DateUtil.relativeFormat(new Date(now + 2 * DAY), null));
        assertEquals("昨天 12:00", DateUtil.relativeFormat(new Date(now - DAY), null));
        assertEquals("2020年3月5日 08:00", DateUtil.relativeFormat(march5th2020(), null));
    }

    @Test
    public void countdown() {
        // The extra 500 ms gives a margin for the milliseconds that pass before getDateSub runs,
        // so the seconds still read 05 if the result is truncated.
        long left = 2 * DAY + 3 * HOUR + 4 * MIN + 5 * 1000 + 500;
        // The current time is read fresh here rather than taken from now, because time has passed
        // since setup.
        assertEquals("2天 03:04:05", DateUtil.getDateSub(new Date(System.currentTimeMillis() + left)));
        // A time already in the past counts down as all zeros.
        assertEquals("00:00:00", DateUtil.getDateSub(new Date(now - MIN)));
    }
}
