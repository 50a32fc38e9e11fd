-- Organisation directory schema for MariaDB.
-- Ids, codes and names compare case-sensitively (utf8mb4_bin); date-times keep milliseconds.

CREATE TABLE community (
  community_id VARCHAR(20) NOT NULL PRIMARY KEY,
  name VARCHAR(100),
  alias VARCHAR(100),
  web_port VARCHAR(10),
  firewall_web_port VARCHAR(10),
  phone VARCHAR(50),
  fax VARCHAR(50),
  home_url VARCHAR(255),
  e_mail VARCHAR(255),
  max_user INT DEFAULT 0,
  expiry_date DATE,
  default_locale VARCHAR(10),
  manager_id VARCHAR(20)
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

CREATE TABLE community_request (
  community_request_id VARCHAR(20) NOT NULL PRIMARY KEY,
  community_id VARCHAR(20),
  company_name VARCHAR(100),
  company_name_eng VARCHAR(100),
  company_type VARCHAR(10),
  manager_name VARCHAR(100),
  e_mail VARCHAR(255),
  phone VARCHAR(50),
  mobile_phone VARCHAR(50),
  domain_flag VARCHAR(10),
  domain VARCHAR(255),
  user_count INT DEFAULT 0,
  default_locale VARCHAR(10),
  service_months INT DEFAULT 0,
  request_type VARCHAR(10),
  request_date DATETIME(3),
  pay_date DATETIME(3),
  approved_date DATETIME(3),
  expired_date DATETIME(3),
  status VARCHAR(10)
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

CREATE TABLE dept_global (
  dept_id VARCHAR(20) NOT NULL PRIMARY KEY,
  community_id VARCHAR(20),
  comp_id VARCHAR(20),
  dept_name VARCHAR(100),
  dept_name_eng VARCHAR(100),
  dept_code VARCHAR(50),
  status VARCHAR(2) DEFAULT '1',
  par_id VARCHAR(20),
  seq INT DEFAULT 0,
  e_mail VARCHAR(255),
  link_id VARCHAR(50),
  modified_date DATETIME(3),
  box_f CHAR(1) DEFAULT '0',
  recv_box_f CHAR(1) DEFAULT '0',
  audit_f CHAR(1) DEFAULT '0',
  out_controller_f CHAR(1) DEFAULT '0',
  in_controller_f CHAR(1) DEFAULT '0',
  inke_dept_f CHAR(1) DEFAULT '0',
  compliance_f CHAR(1) DEFAULT '0',
  rep_f CHAR(1) DEFAULT '0',
  KEY dept_global_par (par_id)
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

-- Closure table: one row for every ancestor of a department, and (dept_id, dept_id) for itself.
CREATE TABLE dept_tree (
  dept_id VARCHAR(20) NOT NULL,
  par_id VARCHAR(20) NOT NULL,
  PRIMARY KEY (dept_id, par_id),
  KEY dept_tree_par (par_id)
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

CREATE TABLE pos (
  pos_id VARCHAR(20) NOT NULL PRIMARY KEY,
  community_id VARCHAR(20),
  pos_name VARCHAR(100),
  pos_name_eng VARCHAR(100),
  pos_code VARCHAR(50),
  sec_level INT DEFAULT 0,
  link_id VARCHAR(50)
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

CREATE TABLE `rank` (
  rank_id VARCHAR(20) NOT NULL PRIMARY KEY,
  community_id VARCHAR(20),
  rank_name VARCHAR(100),
  rank_name_eng VARCHAR(100),
  rank_code VARCHAR(50),
  rank_level INT DEFAULT 0
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

CREATE TABLE duty (
  duty_id VARCHAR(20) NOT NULL PRIMARY KEY,
  community_id VARCHAR(20),
  duty_name VARCHAR(100),
  duty_code VARCHAR(50),
  seq INT DEFAULT 0
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

CREATE TABLE usr_global (
  user_id VARCHAR(20) NOT NULL PRIMARY KEY,
  community_id VARCHAR(20),
  dept_id VARCHAR(20),
  dept_name VARCHAR(100),
  name VARCHAR(100),
  name_eng VARCHAR(100),
  status VARCHAR(2) DEFAULT '1',
  abs_f CHAR(1) DEFAULT '0',
  lock_f CHAR(1) DEFAULT '0',
  noty_type CHAR(1) DEFAULT '0',
  mail_noty_f CHAR(1) DEFAULT '0',
  bboard_noty_f CHAR(1) DEFAULT '0',
  other_office_f CHAR(1) DEFAULT '0',
  out_controller_f CHAR(1) DEFAULT '0',
  in_controller_f CHAR(1) DEFAULT '0',
  signer_f CHAR(1) DEFAULT '0',
  report_control_f CHAR(1) DEFAULT '0',
  law_control_f CHAR(1) DEFAULT '0',
  mngr_type VARCHAR(10),
  sec_level INT DEFAULT 0,
  seq INT DEFAULT 0,
  passwd_date DATETIME(3),
  modified_date DATETIME(3),
  expiry_date DATETIME(3),
  emp_code VARCHAR(50),
  pos_id VARCHAR(20),
  rank_id VARCHAR(20),
  duty_id VARCHAR(20),
  login_id VARCHAR(100),
  login_passwd VARCHAR(255),
  phone VARCHAR(255),
  mobile_phone VARCHAR(255),
  e_mail VARCHAR(255),
  pic_path VARCHAR(255),
  business VARCHAR(255),
  fax VARCHAR(50),
  client_ip_addr VARCHAR(50),
  locale VARCHAR(10),
  link_id VARCHAR(50),
  comp_id VARCHAR(20),
  ext_phone VARCHAR(50),
  ext_phone_head VARCHAR(50),
  ext_phone_exch VARCHAR(50),
  phy_phone VARCHAR(50),
  fwd_phone VARCHAR(50),
  phone_rule_id INT DEFAULT 0,
  capacity INT DEFAULT 0,
  cloudfolder_capacity INT DEFAULT 0,
  KEY usr_global_dept (dept_id),
  KEY usr_global_login (community_id, login_id)
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

CREATE TABLE dir_auth (
  auth_code VARCHAR(20) NOT NULL PRIMARY KEY,
  auth_name VARCHAR(100),
  auth_desc VARCHAR(255),
  auth_type VARCHAR(10),
  auth_multi_f CHAR(1) DEFAULT '0'
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

-- rel_id holds a user or a department id.
CREATE TABLE usr_auth (
  user_id VARCHAR(20) NOT NULL,
  auth VARCHAR(20) NOT NULL,
  rel_id VARCHAR(20) NOT NULL,
  PRIMARY KEY (user_id, auth, rel_id),
  KEY usr_auth_rel (rel_id)
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

CREATE TABLE usr_cache_info (
  user_id VARCHAR(20) NOT NULL,
  app VARCHAR(20) NOT NULL DEFAULT 'DEFAULT',
  community_id VARCHAR(20),
  intra_f CHAR(1) DEFAULT '0',
  last_login_date DATETIME(3),
  login_status VARCHAR(2),
  client_name VARCHAR(100),
  user_key VARCHAR(100),
  PRIMARY KEY (user_id, app),
  KEY usr_cache_info_key (user_key)
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

CREATE TABLE not_sanc (
  not_sanc_id VARCHAR(20) NOT NULL PRIMARY KEY,
  reason VARCHAR(255)
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

CREATE TABLE abs_type (
  user_id VARCHAR(20) NOT NULL,
  abs_sdate DATETIME(3) NOT NULL,
  abs_edate DATETIME(3),
  not_sanc_id VARCHAR(20),
  abs_msg VARCHAR(1000),
  alt_mail_user_id VARCHAR(20),
  msg_recipient_id VARCHAR(20),
  msg_recipient_name VARCHAR(100),
  msg_recipient_type VARCHAR(10),
  PRIMARY KEY (user_id, abs_sdate)
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

-- No unique key over seq: "UPDATE password SET seq=seq+1" is checked row by row.
CREATE TABLE password (
  user_id VARCHAR(20) NOT NULL,
  seq INT NOT NULL,
  type VARCHAR(2) NOT NULL,
  password VARCHAR(255),
  modify_date DATETIME(3),
  KEY password_user (user_id, type)
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

CREATE TABLE usr_group (
  group_id VARCHAR(20) NOT NULL PRIMARY KEY,
  user_id VARCHAR(20),
  application VARCHAR(10),
  name VARCHAR(100),
  g_desc VARCHAR(255),
  KEY usr_group_owner (user_id, application)
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

CREATE TABLE g_member (
  group_id VARCHAR(20) NOT NULL,
  seq INT DEFAULT 0,
  user_id VARCHAR(20),
  member_id VARCHAR(20),
  type VARCHAR(2),
  KEY g_member_group (group_id),
  KEY g_member_owner (user_id)
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

CREATE TABLE dir_group_app (
  application VARCHAR(10) NOT NULL PRIMARY KEY,
  name VARCHAR(100),
  description VARCHAR(255),
  member_type VARCHAR(10)
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

CREATE TABLE dir_group (
  group_id VARCHAR(20) NOT NULL PRIMARY KEY,
  community_id VARCHAR(20),
  name VARCHAR(100),
  type VARCHAR(10),
  status VARCHAR(2),
  hir_id VARCHAR(20),
  par_id VARCHAR(20),
  seq INT DEFAULT 0
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

-- Closure table with the reflexive row (group_id, group_id, 0).
CREATE TABLE dir_group_tree (
  group_id VARCHAR(20) NOT NULL,
  par_id VARCHAR(20) NOT NULL,
  depth INT NOT NULL DEFAULT 0,
  PRIMARY KEY (group_id, par_id)
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

CREATE TABLE dir_group_member (
  group_id VARCHAR(20) NOT NULL,
  member_id VARCHAR(20) NOT NULL,
  seq INT DEFAULT 0,
  PRIMARY KEY (group_id, member_id)
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

CREATE TABLE id_table (
  name VARCHAR(50) NOT NULL PRIMARY KEY,
  seq_num BIGINT NOT NULL DEFAULT 0
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;

CREATE TABLE tn_linkage_account (
  user_id VARCHAR(20) NOT NULL,
  account_name VARCHAR(255),
  account_password VARCHAR(255),
  linkage_name VARCHAR(50) NOT NULL,
  PRIMARY KEY (user_id, linkage_name)
) DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin;
