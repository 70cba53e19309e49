create table item(name varchar(20), qty integer)
insert into item values('apple', 3)
insert into item values('pear', 5)
