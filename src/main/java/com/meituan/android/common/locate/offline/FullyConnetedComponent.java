/*
 * Locates the device offline from position samples. addPoint parses each sample and links it to
 * every earlier compatible sample in an adjacency table. doGetPos then splits the graph into fully
 * connected groups and turns each group into a ranked Cluster. It returns the center of the
 * best-ranked group as a Location. getComponents overwrites the table's edges as it visits them,
 * so the table reflects consumed state once doGetPos has run.
 */
package com.meituan.android.common.locate.offline;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.common.locate.util.LocationUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class FullyConnetedComponent {

    /**
     * wiki类型为附近邻居
     */
    private final static int CGI_TYPE_NB = 2;
    /**
     * Each entry holds indices into lstAtomicCluster forming one group; an index can appear in
     * several groups.
     */
    public ArrayList<ArrayList<Integer>> lstFcc;
    /**
     * 0 means incompatible, 1 means a compatible edge not yet placed in a group, and -1 means an
     * edge already placed.
     */
    public short AdjTable[][];


    /**
     * Caps both the stored samples and the table dimensions.
     */
    private int MAX_FCC_SIZE = 512;
    private ArrayList<Gps> lstAtomicCluster;
    public ArrayList<Gps> atomicCluster;


    public ArrayList<ArrayList<Integer>> getLstFcc() {
        return lstFcc;
    }

    public void setAdjTable(short[][] adjTable) {
        AdjTable = adjTable;
    }

    public short[][] getAdjTable() {
        return AdjTable;
    }


    public ArrayList<Gps> getAtomicCluster() {
        return atomicCluster;
    }


    public void setAtomicCluster(ArrayList<Gps> lstAtomicCluster) {
        this.atomicCluster = lstAtomicCluster;

    }

    /**
     * Grows a clique greedily from edge i-j. Candidates are points linked to both i and j by a
     * visited or unvisited edge; diagonal cells stay 0, so i and j never qualify. Each accepted
     * candidate drops the remaining candidates not linked to it, so every pair in the result is
     * linked. Example: with 0, 1 and 2 all linked, starting at 0-1 yields {0, 1, 2}.
     */
    private void getOneComponent(int i, int j) {

        ArrayList<Integer> lstAdjCluster = new ArrayList<>();
        lstAdjCluster.add(i);
        lstAdjCluster.add(j);
        AdjTable[i][j] = -1;
        AdjTable[j][i] = -1;
        ArrayList<Integer> lstTmp = new ArrayList<>();
        for (int k = 0; k < lstAtomicCluster.size(); k++) {
            if (AdjTable[i][k] != 0 && AdjTable[j][k] != 0) {
                lstTmp.add(k);
            }
        }
        while (!lstTmp.isEmpty()) {
            int k = lstTmp.get(0);
            lstTmp.remove(0);
            for (Integer item :
                    lstAdjCluster) {
                AdjTable[k][item] = -1;
                AdjTable[item][k] = -1;
            }
            lstAdjCluster.add(k);

            int l = 0;
            while (l < lstTmp.size()) {
                int item_lst_tmp = lstTmp.get(l);
                if (AdjTable[k][item_lst_tmp] == 0) {
                    lstTmp.remove(l);
                } else {
                    l++;
                }
            }
        }
        lstFcc.add(lstAdjCluster);
    }

    /**
     * Runs a clique search from every unvisited edge, then adds each edge-free point as a
     * one-point group. If 0, 1 and 2 are all linked, 3 is linked to 0 only and 4 has no links, the
     * groups are [0,1,2], [0,3] and [4].
     */
    public void getComponents() throws Exception {
        for (int i = 0; i < lstAtomicCluster.size(); i++) {
            for (int j = 0; j < lstAtomicCluster.size(); j++) {
                if (AdjTable[i][j] > 0) {
                    getOneComponent(i, j);
                }
            }
        }
        for (int i = 0; i < lstAtomicCluster.size(); i++) {
            boolean notAdj = true;
            for (int j = 0; j < lstAtomicCluster.size(); j++) {
                if (AdjTable[i][j] > 0) {
                    // Any edge still at 1 here means the clique pass missed it.
                    throw new Exception("Non-Visited Edge");
                } else if (AdjTable[i][j] < 0) {
                    notAdj = false;
                    break;
                }
            }
            if (notAdj) {
                ArrayList<Integer> lstAdjCluster = new ArrayList<>();
                lstAdjCluster.add(i);
                lstFcc.add(lstAdjCluster);
            }
        }
    }

    /**
     * Only the first center of the up-to-100 kept is used.
     */
    @SuppressLint("PrimitiveParseDetector")
    public Location doGetPos() throws Exception {
        getComponents();
        ArrayList<Cluster> lstWeightedCluster = new ArrayList<>();
        for (ArrayList<Integer> fcc : getLstFcc()) {
            Cluster tmpCluster = new Cluster();
            for (Integer index : fcc) {
                tmpCluster.addPos(lstAtomicCluster.get(index));
            }
            tmpCluster.endJoin();
            lstWeightedCluster.add(tmpCluster);
        }
        if (lstWeightedCluster.isEmpty()) {
            return null;
        }
        Collections.sort(lstWeightedCluster);
        ArrayList<Gps> lstOptimalCluster = new ArrayList<>();
        for (int i = 0; i < lstWeightedCluster.size(); i++) {
            if (lstOptimalCluster.size() < 100)
                lstOptimalCluster.add(lstWeightedCluster.get(i).getCenter());
            else
                break;
        }

        if (lstOptimalCluster.isEmpty())
            return null;


        // Rounds coordinates half-up to six decimal places.
        BigDecimal latDeci = new BigDecimal(lstOptimalCluster.get(0).getLat()).setScale(6, BigDecimal.ROUND_HALF_UP);
        BigDecimal lonDeci = new BigDecimal(lstOptimalCluster.get(0).getLon()).setScale(6, BigDecimal.ROUND_HALF_UP);
        Location location = new Location("gears");
        location.setLatitude(latDeci.doubleValue());
        location.setLongitude(lonDeci.doubleValue());

        location.setAccuracy(Math.round(lstOptimalCluster.get(0).getAccuracy()));
        // Tags the result as offline only when the Location carries no extras.
        if (location.getExtras() == null) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "offline");
            location.setExtras(bundle);
        }

        if (!LocationUtils.isValidLocation(location)) {
            location = null;
        }
        return location;
    }

    /**
     * str is "lat|lon|accuracy|weight". For example, "10.5|20.25|150.7|2.0" with type 2 gives
     * accuracy 150 and weight 1.2. An empty string is ignored. Fewer than four fields throws
     * ArrayIndexOutOfBoundsException, and a non-numeric field throws NumberFormatException.
     */
    @SuppressLint("PrimitiveParseDetector")
    public void addPoint(int type, String str, int RSSI) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        int preAtomicSize = lstAtomicCluster.size();
        String[] cgiContent = str.split("\\|");
        double weight = Double.valueOf(cgiContent[3]);
        if (type == CGI_TYPE_NB) {
            weight *= 0.6;
        }
        Gps pos = new Gps(Double.valueOf(cgiContent[0]), Double.valueOf(cgiContent[1]), (int) Double.valueOf(cgiContent[2]).doubleValue(), weight, System.currentTimeMillis() / 1000, RSSI, type);
        // Once 512 samples are stored, further samples are discarded, and the edge loop below then
        // runs zero times.
        if (lstAtomicCluster.size() < MAX_FCC_SIZE)
            lstAtomicCluster.add(pos);
        // Only pairs of an earlier sample and the new one are tested, so each pair is compared
        // once.
        for (int i = 0; i < preAtomicSize; i++)
            for (int j = preAtomicSize; j < lstAtomicCluster.size(); j++) {
                if (lstAtomicCluster.get(i).isCompatible(lstAtomicCluster.get(j))) {
                    AdjTable[i][j] = 1;
                    AdjTable[j][i] = 1;
                }
            }
    }

    /**
     * Parses "k=v&k=v" pairs, skipping any part without exactly one value or with an empty key.
     * "a=1&b&=2&c=3" gives {a=1, c=3}, and "a=" is skipped because split drops trailing empties.
     * Returns null for empty input or when no pair survives.
     */
    private HashMap<String, String> getMacKeyValueMap(String str) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(str)) {
            String[] strs = str.split("&");
            for (String value :
                    strs) {
                if (value.split("=").length != 2)
                    continue;
                else if (!TextUtils.isEmpty(value.split("=")[0])) {
                    map.put(value.split("=")[0], value.split("=")[1]);
                }
            }
            if (map.isEmpty())
                return null;
        } else
            return null;
        return map;
    }

    public FullyConnetedComponent() {
        lstAtomicCluster = new ArrayList<>();
        AdjTable = new short[MAX_FCC_SIZE][MAX_FCC_SIZE];
        lstFcc = new ArrayList<>();
        atomicCluster = new ArrayList<>();
    }
}
