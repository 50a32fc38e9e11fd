package com.hs.framework.directory.config;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

/**
 * Placeholder configurer that also keeps the loaded properties in a static field. This lets plain
 * static calls read the settings after Spring has processed them.
 */
public class OrgConfigData extends PropertyPlaceholderConfigurer {
	public static final String DIRECTORY_BASEDIR = "directory.basedir"; //웹 어플리케이션의 시스템 공유파일의 업로드 경로
	public static final String DIRECTORY_ORGFOLDER_BASEDIR = "directory.orgfolder.basedir"; //업로드된 시스템 공유파일 경로
	public static final String DIRECTORY_BATCH_IMPORT_USE = "directory.batch.import.use"; //일괄 등록 기능 사용 여부 및 방법
	public static final String DIRECTORY_BATCH_IMPORT_DIR = "directory.batch.import.dir"; //일괄 등록용 파일을 저장하는 실제경로
	public static final String DIRECTORY_BATCH_IMPORT_ERROR = "directory.batch.import.error"; // 일괄등록파일의 error log generate할 실제경로
	public static final String DIRECTORY_PASSWORD_CRYPT = "directory.password.crypt"; //암호화 사용여부 설정
	public static final String DIRECTORY_PASSWORD_CRYPTCLASS = "directory.password.cryptclass"; //암호화 방법
	public static final String DIRECTORY_PASSWORD_CRYPT_BATCH = "directory.password.crypt.batch"; //일괄 등록시 비밀번호 필드의 암호화 사용여부설정
	public static final String DIRECTORY_UPLOAD_MAXSIZE = "directory.upload.maxsize"; //업로드 파일크기 제한을 바이트 단위로 설정
	public static final String DIRECTORY_PASSWORD_RULE_ALLOWEMPCODE = "directory.password.rule.allowempcode"; //사용자 id는 비밀번호에 사용가능한가
	public static final String DIRECTORY_PASSWORD_RULE_ALLOWNAME = "directory.password.rule.allowname"; // 사용자 이름은 비밀번호에 사용가능한가
	public static final String DIRECTORY_PASSWORD_RULE_MINLENGTH = "directory.password.rule.minlength"; // 비밀번호의 최소길이 설정
	public static final String DIRECTORY_PASSWORD_RULE_MINNUMBERLENGTH = "directory.password.rule.minnumberlength"; // 최소한의 수자길이 설정
	public static final String DIRECTORY_PASSWORD_RULE_MINCHARACTERLENGTH = "directory.password.rule.mincharacterlength"; // 최소한의 영문길이 설정
	public static final String DIRECTORY_PASSWORD_RULE_MINUPPERCHARACTERLENGTH = "directory.password.rule.minuppercharacterlength"; // 최소한의 대문자길이 설정
	public static final String DIRECTORY_PASSWORD_RULE_MINLOWERCHARACTERLENGTH = "directory.password.rule.minlowercharacterlength"; // 최소한의 소문자길이 설정
	public static final String DIRECTORY_PASSWORD_RULE_MINSPEICALCHARACTERLENGTH = "directory.password.rule.minspeicalcharacterlength"; // 최소한의 특호길이 설정
	public static final String DIRECTORY_PASSWORD_RULE_ALLOWCONTINUOUSCHARACTER = "directory.password.rule.allowcontinuouscharacter"; // 연속되는 문자사용가능문자
	public static final String DIRECTORY_PASSWORD_RULE_COMPLEXTYPE = "directory.password.rule.complextype"; //수자 영문 특호등 결합
	public static final String DIRECTORY_PASSWORD_RULE_COMPLEXTYPE_COUNT = "directory.password.rule.complextype.count"; //수자 영문 특호등 결합 개수
	public static final String DIRECTORY_PASSWORD_DEFAULTPASSWORD = "directory.password.defaultpassword";
	public static final String DIRECTORY_PASSWORD_DEFAULTPASSWORD_VALUE = "1";
	public static final String DIRECTORY_EXPORT_DEPT_ADDCOLUMNS = "directory.export.dept.addcolumns"; //조직 Export시 DB의 Table에서 추가적으로 Export할 Columns을 지정(예 : pos/description&dataMask(또는 decrypt)/hrId@in(code,sabun)/dynCol1)
	public static final String DIRECTORY_EXPORT_USER_ADDCOLUMNS = "directory.export.user.addcolumns"; //사용자 Export시 DB의 Table에서 추가적으로 Export할 Columns을 지정 (예 : pos/userOrd/hrId@in(code,sabun),fullName/empCode&dataMask(또는 decrypt)/dynCol1)
	public static final String DIRECTORY_CRYPT_CRYPTCLASS = "directory.crypt.cryptclass";
	public static final String DIRECTORY_CRYPT_USER_COLUMNS = "directory.crypt.user.columns";
	public static final String DIRECTORY_EMAIL_RULE_DUPLICATE = "directory.email.rule.duplicate"; //이메일의 중복 여부
	public static final String DIRECTORY_EMAIL_RULE_DUPLICATE_MULTICOMMUNITY = "directory.email.rule.duplicate.multicommunity";
	public static final String DIRECTORY_EMAIL_RULE_REQUIRED = "directory.email.rule.required";
	public static final String DIRECTORY_POS_DUPCHECK_NAME_ENG = "directory.pos.dupcheck.name_eng";
	public static final String DIRECTORY_CRYPT_PWCRYPT = "directory.crypt.pwcrypt"; // 비밀번호 암호화 방법
	public static final String DIRECTORY_LOGIN_ALLOWDUPLOGIN = "directory.login.allowduplogin"; //복수 로긴 가능 여부
	public static final String DIRECTORY_LOGIN_CERT_IPS = "directory.login.cert.ips";
	public static final String DIRECTORY_LOGIN_CERT_KEY = "directory.login.cert.key";
	public static final String DIRECTORY_PASSWORD_HISTORY_MAXCOUNT = "directory.password.history.maxcount"; //패스워드 이력 가능 갯수
	public static final String DIRECTORY_PASSWORD_DAYS = "directory.password.changedays"; //패스워드 변경 제한 일수
	public static final String DIRECTORY_LISTUSERS_ORDER = "directory.listusers.order";
	public static final String DIRECTORY_USE_DETAILUSER = "directory.use.detailuser"; //상세 사용자 정보 사용 여부
	public static final String DIRECTORY_DETAILUSER_SRC = "directory.detailuser.src";
	public static final String DIRECTORY_DETAILUSER_CMD = "directory.detailuser.cmd";
	public static final String DIRECTORY_USE_NOTIFY = "directory.use.notify";
	public static final String DIRECTORY_USE_BBS = "directory.use.bbs";
	public static final String DIRECTORY_USE_MAIL = "directory.use.mail"; //사내 메일 관련 설정
	public static final String DIRECTORY_MAIL_DEFAULTCAPACITY = "directory.mail.defaultCapacity"; //기본 사서함 용량
	public static final String DIRECTORY_USE_RANK = "directory.use.rank";
	public static final String DIRECTORY_USE_DUTY = "directory.use.duty";
	public static final String DIRECTORY_USE_DIRGROUP = "directory.use.dirgroup";
	public static final String DIRECTORY_USE_UC = "directory.use.uc";
	public static final String DIRECTORY_EXTERNAL_ROOTDEPTID = "directory.external.rootdeptid";
	public static final String DIRECTORY_USE_EXTERNALUSER = "directory.use.externaluser";

	public static final String DIRECTORY_RECENTSEARCHUSER_MAXCOUNT = "directory.recentSearchUser.maxcount"; //검색 계정 최대 갯수
	public static final String DIRECTORY_USE_CLOUDFOLDER = "directory.use.cloudfolder";
	public static final String DIRECTORY_CLOUDFOLDER_DEFAULTCAPACITY = "directory.cloudfolder.defaultCapacity";
	public static final String DIRECTORY_USE_LINKAGEACCOUNT = "directory.use.linkageaccount";
	public static final String DIRECTORY_LINKAGEACCOUNT_LINKAGENAMES = "directory.linkageaccount.linkageNames";
	public static final String DIRECTORY_LINKAGEACCOUNT_LINKAGENAMES_DEFAULT = "google";
	public static final String DIRECTORY_ALLOW_PERIOD_IN_USERNAME = "directory.allow.period.in.username";
	public static final String DIRECTORY_BATCH_DELETE_USER = "directory.batch.delete.user";
	public static final String DIRECTORY_BATCH_DELETE_DEPT = "directory.batch.delete.dept";
	public static final String DIRECTORY_BATCH_CSV_CHARSET = "directory.batch.csv.charset";
	public static final String DIRECTORY_LOCALE_SUPPORT = "directory.locale.support";
	public static final String DIRECTORY_SSO_HOSTS = "directory.sso.hosts";
	public static final String DIRECTORY_USE_COMMUNITYREQUEST = "directory.use.communityRequest";
		
	/** base logger */
	protected final Log logger = LogFactory.getLog(getClass());
	
	/**
	 * Null until processProperties runs or setProperty is called. While it is null, every getter
	 * returns its default.
	 */
	private static Properties properties;
	
	/**
	* 값 안의 ${key} 를 설정된 Property 값으로 치환한다. 값이 없는 key는 그대로 둔다.
	*/
	protected static String evaluate(String value) {
	    // Example: with a=x and b unset, "p/${a}/${b}" gives "p/x/${b}". Keys with no value are
	    // copied back as written.
	    StringBuffer sb = new StringBuffer();
	    int start = 0;
	    while (true) {
	      int i;
	      if((i = value.indexOf("${", start)) < 0) {
	        sb.append(value.substring(start));
	        break;
	      }
	      
	      int j;
	      // Search for "}" from the "${" position, so a "}" that appears earlier does not close
	      // it. An unclosed "${" ends the scan and the rest is copied unchanged.
	      if((j = value.indexOf("}", i)) < 0) {
	        sb.append(value.substring(start));
	        break;
	      }
	      
	      sb.append(value.substring(start, i));
				
	      String key = value.substring(i + "${".length(), j);
	      // getProperty evaluates its own result, so nested references resolve as well.
	      String sub = OrgConfigData.getProperty(key);
	      if(sub != null) {
	        sb.append(sub);
	      } else {
	        sb.append("${" + key + "}");
	      }
	      
	      // Scanning resumes after the closing brace, so an unresolved reference copied back is
	      // not scanned again.
	      start = j + 1;
	    }
	    
	    return sb.toString();
	}
	
	/**
	* Property 값을 가져온다.
	*/
	public static String getProperty(String key){
		return getProperty(key, null);
	}
	
	public static String getProperty(String key, String def){
		// Properties not loaded yet, so the caller's default is used.
		if( properties == null )return def;
		String value = properties.getProperty(key);
	      
	      if ( value == null ) {
	    	  return def ;
	      }
	      
	      // Cheap pre-check that both markers appear somewhere. evaluate handles their real
	      // positions and order.
	      if ( value.indexOf("${") > -1 && value.indexOf("}") > 0 ) {
	    	  value = evaluate(value);
	      }
	      return value;
	}
	
	/**
	* Property 값을 설정한다.
	*/
	public static void setProperty(String key, String value){
		// A map created here is replaced, not merged, when processProperties later assigns the
		// Spring-loaded props.
		if( properties == null )properties = new Properties();
		properties.put(key, value);
	}
	
	
	/**
	* Property 값을 int로 가져온다.
	*/
	public static int getPropertyForInt(String key){
		return getPropertyForInt(key, 0);
	}
	
	/**
	* Property 값을 int로 가져온다. 값이 없거나 숫자가 아니면 defaultValue를 돌려준다.
	*/
	public static int getPropertyForInt(String key, int defaultValue){
		String value = getProperty(key);
		if(value == null) {
			return defaultValue;
		}
		try {
			// Integer.parseInt does not trim, so " 10" or "10 " falls back to defaultValue.
			return Integer.parseInt(value);
		}
		catch (NumberFormatException e) {
			return defaultValue;
		}
	}
	
	/**
	* Property 값을 boolean으로 가져온다.
	*/
	public static boolean getPropertyForBoolean(String key){
		return getPropertyForBoolean(key, false);
	}
	
	/**
	* Property 값을 boolean으로 가져온다. "true" 또는 "1"이면 true.
	*/
	public static boolean getPropertyForBoolean(String key, boolean defaultValue){
		String value = getProperty(key);
		if(value == null) {
			return defaultValue;
		}
		// Any other value, such as "yes" or "on", gives false. The default applies only when the
		// key is absent.
		return value.equalsIgnoreCase("true") || value.equals("1");
	}
	
	protected String convertPropertyValue(String originalValue) {
		// Also resolves ${...} against the static properties. On the first load this runs before
		// processProperties assigns them, so references come back unchanged.
		String value = super.convertPropertyValue(originalValue);
			
		if ( value.indexOf("${") > -1 && value.indexOf("}") > 0 ) {
			return evaluate(value);
		}
		
		return value;
	}
	
	protected void processProperties(ConfigurableListableBeanFactory beanFactory, Properties props) 
	        throws BeansException {
	      super.processProperties(beanFactory, props);
	      // Assigned after the superclass has processed the bean factory. Static readers therefore
	      // get the same Properties object Spring used.
	      properties = props;
	      
	      // Only the names go to the log: the values hold keys and passwords.
	      logger.info("properties info = " + properties.keySet());
	}
}
