/*
 * Turns stored area records into clickable hot areas on an image: a position string is parsed into
 * a flat int array of x,y pairs, from which a center point and a hit-test region are derived. The
 * two toHotArea factories copy fields from a toilet area or a repair record and parse its
 * comma-separated position. Three numbers are read as a circle and stored as the four corners of
 * its bounding square; any other nonempty list is used as polygon coordinates as given.
 * getCheckArea builds its path from the points current at the call, so it should be called after
 * the points are set.
 */
package com.ellelix.collaboration.washing.bean;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;

import com.ellelix.collaboration.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class HotArea extends ToiletAreaListInfoBean.ToiletAreaBean {
    public List<HotArea> getAreas() {
        return areas;
    }

    public void setAreas(List<HotArea> areas) {
        this.areas = areas;
    }

    private static final long serialVersionUID = -2129399099105307178L;

    private String desc;
    /**
     * Flat array x0,y0,x1,y1,...; it stays null until a nonempty position is parsed or an array is
     * set.
     */
    private int[] points;
    public List<HotArea> areas = new ArrayList<>();

    public HotArea() {
        super();
    }

    private void parsePoints(String[] pts) {
        // A non-numeric value in this three-value form throws from Integer.valueOf, while the
        // polygon branch below stores 0 for it instead.
        if (pts != null && pts.length == 3) {
            points = new int[8];
            int xPoint = Integer.valueOf(pts[0]);
            int yPoint = Integer.valueOf(pts[1]);
            int radius = Integer.valueOf(pts[2]);
            //圆心x、y和半径 转为外接正方形的四个顶点
            points[0] = xPoint - radius;
            points[6] = points[0];
            points[1] = yPoint - radius;
            points[3] = points[1];
            points[2] = xPoint + radius;
            points[4] = points[2];
            points[5] = yPoint + radius;
            points[7] = points[5];
        } else if (pts != null && pts.length != 0) {
            int len = pts.length;
            points = new int[len];
            for (int i = 0; i < len; i++) {
                try {
                    points[i] = Integer.parseInt(pts[i]);
                } catch (Exception e) {
                    points[i] = 0;
                }
            }
        }
    }

    /**
     * 厕位图转为热点
     */
    public static HotArea toHotArea(ToiletAreaListInfoBean.ToiletAreaBean toiletAreaBean) {
        HotArea hotArea = new HotArea();
        hotArea.setOid(toiletAreaBean.getOid());
        hotArea.setCode(toiletAreaBean.getCode());
        hotArea.setName(toiletAreaBean.getName());
        hotArea.setDelay(toiletAreaBean.getDelay());
        hotArea.setRepaired(toiletAreaBean.getRepaired());
        hotArea.setRepairing(toiletAreaBean.getRepairing());
        hotArea.setImage(toiletAreaBean.getImage());
        hotArea.setType(toiletAreaBean.getType());
        // The position is split on commas; a null or empty position leaves points null.
        hotArea.setPts(toiletAreaBean.getPosition(), ",");
        return hotArea;
    }

    /**
     * 报修图区域转为热点
     */
    public static HotArea toHotArea(RepairListBean.RepairBean repairBean) {
        HotArea hotArea = new HotArea();
        hotArea.setOid(repairBean.getOid());
        // The repair area goes into code and its oid into type, and the status flags are fixed so
        // the area always shows as being repaired.
        hotArea.setCode(repairBean.getRepairArea());
        hotArea.setName(repairBean.getName());
        hotArea.setDelay(0);                 //延期
        hotArea.setRepaired(0);              //修好
        hotArea.setRepairing(1);             //正在修
        hotArea.setImage(repairBean.getRepairImage());
        hotArea.setType(repairBean.getRepairAreaOid());
        hotArea.setPts(repairBean.getPosition(), ",");
        return hotArea;
    }

    /**
     * 获取多边形中心点
     */
    public int[] getCenter() {
        int[] center = new int[2];
        // Null points give [0,0].
        if (points == null) return center;
        List<Integer> xPoints = new ArrayList<>();
        List<Integer> yPoints = new ArrayList<>();
        // Even indexes are x and odd indexes are y; each set is averaged with integer division,
        // which truncates. For the square above, x = (5+15+15+5)/4 = 10 and y = (15+15+25+25)/4 =
        // 20.
        for (int i = 0; i < points.length; i++) {
            if (i % 2 == 0) {
                xPoints.add(points[i]);
            } else {
                yPoints.add(points[i]);
            }
        }
        int x = 0;
        for (Integer i : xPoints) {
            x += i;
        }
        center[0] = x / xPoints.size();

        int y = 0;
        for (Integer i : yPoints) {
            y += i;
        }
        center[1] = y / yPoints.size();
        DebugLog.warn("中心点x:" + center[0], "y:" + center[1]);
        return center;
    }


    public int[] getPts() {
        return points;
    }

    public void setPts(String[] pts) {
        this.parsePoints(pts);
    }

    public void setPts(String pointsStr, String splitRegex) {
        // If either string is null or empty, the current points are kept.
        if (!TextUtils.isEmpty(pointsStr) && !TextUtils.isEmpty(splitRegex)) {
            this.setPts(pointsStr.split(splitRegex));
        }
    }

    /**
     * Uses the given array as is, without copying it.
     */
    public void setPts(int[] pts) {
        this.points = pts;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    /**
     * 热点的点击判断区域
     */
    public HotAreaRegion getCheckArea() {
        // Null when no points have been set.
        HotAreaRegion hotAreaRegion = null;
        if (points != null)
            hotAreaRegion = new HotAreaRegion(points);
        return hotAreaRegion;
    }

    /**
     * An inner class, so each region is tied to its HotArea; the private constructor means
     * instances come only from getCheckArea.
     */
    public class HotAreaRegion {
        private final Path path = new Path();
        private final boolean rect;

        private HotAreaRegion(int[] poly) {
            int count = poly.length;
            // Exactly four values, a single pair of points, are hit-tested by their bounding box
            // rather than by the path.
            this.rect = count == 4;

            // The loop advances i once inside the body and once in the update, so each pass reads
            // one x,y pair; the first pair starts the path and the rest extend it.
            for (int i = 0; i < count; i += 1) {
                if (i == 0) {
                    this.path.moveTo((float) poly[i++], (float) poly[i]);
                } else {
                    this.path.lineTo((float) poly[i++], (float) poly[i]);
                }
            }

            // Closing joins the last point back to the first, so the path encloses an area.
            this.path.close();
        }

        /**
         * The rectangle r belongs to the caller; each call clears it and refills it with the path
         * bounds, and it still holds those bounds afterwards.
         */
        public boolean contains(RectF r, float x, float y) {
            boolean contains = false;
            if (this.path != null) {
                r.setEmpty();
                this.path.computeBounds(r, true);
                if (this.rect) {
                    contains = r.contains(x, y);
                } else {
                    // For any other shape the path is turned into a Region clipped to its bounds,
                    // and the touch point is tested after truncating x and y to ints.
                    Region region = new Region();
                    region.setPath(this.path, region);
                    region.setPath(this.path, new Region((int) r.left, (int) r.top, (int) r.right, (int) r.bottom));
                    contains = region.contains((int) x, (int) y);
                }
            }

            return contains;
        }
    }

}
