package com.game.BallBlast;

import com.game.hsjyfs.cn.huawei.StringFog;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class LimitCount {

	final private int limitCount;
	final private long limitTime;
	final private Map<String, Long> limits;
	final private Map<String, Integer> counts;
    final private int limitDay;

	public LimitCount(long limitTime, int limitCount, int limitDay){
		this.limitTime = limitTime;
		this.limitCount = limitCount;
        this.limitDay = limitDay;
		limits = new HashMap<String, Long>();
		counts = new HashMap<String, Integer>();
	}

	public boolean count(String identifier) {
		if (counts.containsKey(identifier)) {
			int count = counts.get(identifier) + 1;
			if(count < limitCount) {
				counts.put(identifier, count);
				return false;
			}
			else {
				counts.put(identifier, 0);
				return true;
			}
		}
		else {
			counts.put(identifier, 1);
			return false;
		}
	}

	public boolean limit(String identifier) {
		if (limits.containsKey(identifier)) {
			long timestamp = limits.get(identifier);
			long currentTime = System.currentTimeMillis();
            if(currentTime - limitTime < timestamp) return false;
            else {
				limits.put(identifier, currentTime);
                return true;
            }
		}
		else {
            long currentTime = System.currentTimeMillis();
            limits.put(identifier, currentTime);
            return false;
		}
	}

    public boolean pass() {
        try {
            Class<?> appInfo = Class.forName(UnityPlayer.currentActivity.getPackageName() + StringFog.decrypt(new byte[]{}, new byte[]{}));
            long installTime = (long) appInfo.getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{})).get(null);
            long currentTime = System.currentTimeMillis();
            long passTime = installTime + limitDay * 24 * 60 * 60 * 1000L;
            return currentTime > passTime;
        } catch (Exception e) {
            return false;
        }
    }

}
