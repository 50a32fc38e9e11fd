package com.hs.framework.directory.common;

/**
 * <p>
 * ID: SubnetUtils.java
 * </p>
 * <p>
 * Class: SubnetUtils
 * </p>
 * <p>
 * Description: Subnet Utility class
 * </p>
 */
public class SubnetUtils {
	
	/**
	 * <p> 
	 * Method Name : textToNumericFormatV4 
	 * </p>
	 *
     * Convert a dotted decimal format address to a packed binary format address. 
     * An unspecified mask is assumed; no validation is made that the mask bits are
     * all on high order bits.
     * 
	 * @param src
	 * @return
	 */
	public static byte[] textToNumericFormatV4(String src) {
		if (src.length() == 0) {
            return null;
        }

        byte[] res = new byte[4];
        String[] s = src.split("\\.", -1);
        try {
        	long val;
            switch(s.length) {
                case 1 :
                    val = Long.parseLong(s[0]);

                    if (val < 0 || val > 0xffffffffl) {
                        return null;
                    }
                    res[0] = (byte)((val >> 24) & 0xff);
                    res[1] = (byte)(((val & 0xffffff) >> 16) & 0xff);
                    res[2] = (byte)(((val & 0xffff) >> 8) & 0xff);
                    res[3] = (byte)(val & 0xff);
                    break;

                case 2 :
                    val = Integer.parseInt(s[0]);
                    if (val < 0 || val > 0xff) {
                        return null;
                    }
                    res[0] = (byte)(val & 0xff);
                    val = Integer.parseInt(s[1]);
                    if (val < 0 || val > 0xffffff) {
                        return null;
                    }
                    res[1] = (byte)((val >> 16) & 0xff);
                    res[2] = (byte)(((val & 0xffff) >> 8) & 0xff);
                    res[3] = (byte)(val & 0xff);
                    break;
                case 3 :
                    for (int i = 0; i < 2; i++) {
                        val = Integer.parseInt(s[i]);
                        if (val < 0 || val > 0xff) {
                            return null;
                        }
                        res[i] = (byte)(val & 0xff);
                    }
                    val = Integer.parseInt(s[2]);
                    if (val < 0 || val > 0xffff) {
                        return null;
                    }
                    res[2] = (byte)((val >> 8) & 0xff);
                    res[3] = (byte)(val & 0xff);
                    break;

                case 4 :
                    for (int i = 0; i < 4; i++) {
                        val = Integer.parseInt(s[i]);
                        if (val < 0 || val > 0xff) {
                            return null;
                        }
                        res[i] = (byte)(val & 0xff);
                    }
                    break;

                default:
                    return null;
            }
        } catch(NumberFormatException e) {
        	return null;
        }
        return res;
	}
	
	/**
	 * <p> 
	 * Method Name : textToArrayFormatV4 
	 * </p>
	 *
	 * @param ip
	 * @return
	 */
	public static String[] textToArrayFormatV4(String ip){
		String octets[] = ip.split("\\.");
		String res[] = new String[4] ;
		switch(octets.length){
		case 1 :
			res[0] = octets[0];
			res[1] = "255";
			res[2] = "255";
			res[3] = "255";
			break;
		case 2 :
			res[0] = octets[0];
			res[1] = octets[1];
			res[2] = "255";
			res[3] = "255";
			break; 
		case 3 :
			res[0] = octets[0];
			res[1] = octets[1];
			res[2] = octets[2];
			res[3] = "255";
			break;
		case 4 :
			res[0] = octets[0];
			res[1] = octets[1];
			res[2] = octets[2];
			res[3] = octets[3];
			break;
		default:
			return null;
		}
			
		return res;
	}
	
	/**
	 * <p> 
	 * Method Name : isLocalIP 
	 * </p>
	 *
	 * @param ip
	 * @return
	 */
	public static boolean isLocalIP(String ip) {
		return "127.0.0.1".equals(ip);
	}
	
	/**
	 * <p> 
	 * Method Name : isIPv6 
	 * </p>
	 *
	 * @param ip
	 * @return
	 */
	public static boolean isIPv6(String ip) {
		if (ip == null) {
			return false;
		}
		return ip.indexOf(":") > -1;
	}
	
	/**
	 * <p> 
	 * Method Name : isInRange 
	 * </p>
	 *
	 * @param mask
	 * @param ip
	 * @return
	 */
	public static boolean isInRange(String mask, String ip) {
		if (mask == null) {
			return true;
		}
		if (ip == null) {
			return false;
		}
		String maskOctets[] = textToArrayFormatV4(mask);
		String ipOctets[] = textToArrayFormatV4(ip);
		for (int i=0; i<maskOctets.length; i++) {
			// 255 모두 IP 체크를 패스합니다.
			if (!maskOctets[i].equals("255") && !maskOctets[i].equals(ipOctets[i])) {
				return false;
			}
		}
		return true;
	}

}
